// Stand-in for Lottie's package-private point reader (JsonUtils), which the app's copy of Lottie's PointFParser calls:
// hands on to Lottie's own reader.
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.ParserAccess;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public final class JsonPointUtils {
    private JsonPointUtils() {
    }

    public static PointF jsonToPoint(JsonReader reader, float scale) throws IOException {
        return ParserAccess.jsonToPoint(reader, scale);
    }
}
