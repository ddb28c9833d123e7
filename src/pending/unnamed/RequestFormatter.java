package unnamed;

/**
 * Two text renderings of the same request, one full and one short.
 */
public interface RequestFormatter {
    String formatFull(Request3 httpRequest3);

    String formatShort(Request3 httpRequest3);
}
