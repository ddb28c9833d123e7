/*
 * Reads one shape-group JSON object into a ShapeGroup with a name, a hidden flag and the child
 * items found under the item array. Each child is handed to ContentParser, and any key outside the
 * three known ones is skipped. The caller must already have entered the object, because the loop
 * reads names until hasNext is false and never calls beginObject or endObject itself.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShapeGroupParser {
  /**
   * The index that selectName returns is the key's position in this list, so the order here must
   * match the case labels in parse.
   */
  public static JsonReader.Options SHAPE_GROUP_KEYS = JsonReader.Options.of("nm", "hd", "it");

  public static ShapeGroup parse(JsonReader reader, LottieComposition parserContext) throws IOException {
    String name = null;
    boolean hidden = false;

    List<ContentModel> items = new ArrayList<>();
    while (reader.hasNext()) {
      switch (reader.selectName(SHAPE_GROUP_KEYS)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          hidden = reader.nextBoolean();
          break;
        case 2:
          reader.beginArray();
          while (reader.hasNext()) {
            ContentModel newItem = ContentParser.parse(reader, parserContext);
            // Children that ContentParser returns as null are dropped, so an item array holding
            // only those yields a group with an empty list.
            if (newItem != null) {
              items.add(newItem);
            }
          }
          reader.endArray();
          break;

        default:
          reader.skipValue();
      }
    }

    return new ShapeGroup(name, items, hidden);
  }
}
