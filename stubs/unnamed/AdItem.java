// Stand-in for the ad SDK's parsed <Ad> element (not served): keeps the node it was built from.
package unnamed;

import org.w3c.dom.Node;

public class AdItem {
    public final Node node;

    public AdItem(Node node) {
        this.node = node;
    }
}
