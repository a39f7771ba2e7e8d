package com.parse;

/** Parse's own reset (package-private), so that each test's App can initialize Parse again. */
public final class ParseReset {
    public static void destroy() {
        if (Parse.isInitialized()) {
            Parse.destroy();
        }
    }
}
