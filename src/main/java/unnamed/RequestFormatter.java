package unnamed;

import okhttp3.Request;

/**
 * Two text renderings of the same request, one full and one short.
 */
public interface RequestFormatter {
    String formatFull(Request httpRequest3);

    String formatShort(Request httpRequest3);
}
