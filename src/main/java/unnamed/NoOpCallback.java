/*
 * Shared AdController that ignores dismiss and reports ad type 0; callers use INSTANCE.
 */
package unnamed;

public final class NoOpCallback implements AdController {
    public final static int DEFAULT_VALUE = 0;

    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public void dismiss() {
    }

    @Override
    public int getAdType() {
        return DEFAULT_VALUE;
    }
}
