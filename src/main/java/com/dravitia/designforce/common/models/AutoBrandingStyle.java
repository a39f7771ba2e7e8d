/*
 * Two branding styles, each paired with a fixed string name; lookups turn a name back into a
 * style, with a caller-given fallback.
 */
package com.dravitia.designforce.common.models;

import android.support.annotation.NonNull;

public enum AutoBrandingStyle {
  LIGHT_BACKGROUND("light"),
  DARK_BACKGROUND("dark");
  
  @NonNull
  public final String parseName;
  
  AutoBrandingStyle(@NonNull String parseName) {
    this.parseName = parseName;
  }
  
  /**
   * Returns the index of the {@link AutoBrandingStyle} or -1 if not present (should never happen).
   */
  public int getIndex() {
    // Scans values(), which come in declaration order, so LIGHT_BACKGROUND gives 0 and
    // DARK_BACKGROUND gives 1.
    AutoBrandingStyle[] styles = values();
    for (int i = 0, len = styles.length; i != len; ++i) {
      if (styles[i] == this) {
        return i;
      }
    }
    return -1;
  }
  
  @NonNull
  public static AutoBrandingStyle toStyle(@NonNull String styleParseName, @NonNull AutoBrandingStyle defaultValue) {
    // Exact, case-sensitive match: "Dark" yields defaultValue.
    for (AutoBrandingStyle style : values()) {
      if (style.parseName.equals(styleParseName)) {
        return style;
      }
    }
    return defaultValue;
  }
}
