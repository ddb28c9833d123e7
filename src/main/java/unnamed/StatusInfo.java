/*
 * Mutable record of a status code, message, retry count and attempt counter, plus an optional URL;
 * all fields are public, so callers change them directly.
 */
package unnamed;

public class StatusInfo {

    public int code;
    public String message;
    public int retryCount;
    public int attempt = 0;

    public String url;

    public StatusInfo(int code, String message, int retryCount) {
        this.code = code;
        this.message = message;
        this.retryCount = retryCount;
        // attempt starts at 0, and url stays null until it is assigned through its field.
        this.attempt = 0;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getUrl() {
        return url;
    }

    public int getAttempt() {
        return attempt;
    }
}
