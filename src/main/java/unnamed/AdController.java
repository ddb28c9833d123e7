/*
 * Contract for a shown ad that can be dismissed and that reports an integer ad type.
 */
package unnamed;

public interface AdController {
    void dismiss();

    int getAdType();
}
