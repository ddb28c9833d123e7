/*
 * Turns an OkHttp request into a full text form or a short one.
 */
package unnamed;

import okhttp3.Request;

public interface RequestFormatter {
    String formatFull(Request request);

    String formatShort(Request request);
}
