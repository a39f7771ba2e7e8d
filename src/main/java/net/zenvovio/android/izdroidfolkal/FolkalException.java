/*
 * Unchecked exception for this package, with constructors taking a message, a cause, or both.
 */
package net.zenvovio.android.izdroidfolkal;

public class FolkalException extends RuntimeException {
    public FolkalException(String message) {
        super(message);
    }

    public FolkalException(String message, Throwable cause) {
        super(message, cause);
    }

    public FolkalException(Throwable cause) {
        super(cause);
    }
}
