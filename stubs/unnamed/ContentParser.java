// Stand-in for Lottie's package-private content parser (ContentModelParser), which the app's copy of Lottie's
// ShapeGroupParser calls for each item: hands on to Lottie's own parser.
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.parser.ParserAccess;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public final class ContentParser {
    private ContentParser() {
    }

    public static ContentModel parse(JsonReader reader, LottieComposition composition) throws IOException {
        return ParserAccess.parseContent(reader, composition);
    }
}
