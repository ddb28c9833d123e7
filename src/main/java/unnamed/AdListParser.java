/*
 * Turns each element tagged Ad in the held DOM document into an AdItem, in document order, through
 * getAds.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public final class AdListParser {

  @Nullable
  public Document document;

  @NonNull
  public final List<AdItem> getAds() {
    final List<AdItem> list = new ArrayList<>();

    final Document doc = document;
    // With no document set, the result is an empty list, never null.
    if (doc == null) {
      return list;
    }

    final NodeList elements = doc.getElementsByTagName("Ad");
    for (int i = 0; i < elements.getLength(); i++) {
      final AdItem ad = new AdItem(elements.item(i));
      list.add(ad);
    }

    return list;
  }
}
