/*
 * Checked exception carrying a numeric error code in a public field, alongside an optional
 * message.
 */
package unnamed;

public class ErrorCodeException extends Exception {
    public int code;

    public ErrorCodeException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ErrorCodeException(int code) {
        this.code = code;
    }
}
