/*
 * Reads a point from a Lottie JSON stream and scales both coordinates by the given factor. Arrays
 * and objects go to JsonPointUtils, while a bare number starts an inline pair.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFParser implements ValueParser<PointF> {
    public static final PointFParser INSTANCE = new PointFParser();

    @Override
    public PointF parse(JsonReader jsonReader, float f) throws IOException {
        JsonReader.Token token = jsonReader.peek();
        if (token == JsonReader.Token.BEGIN_ARRAY) {
            return JsonPointUtils.jsonToPoint(jsonReader, f);
        }
        if (token == JsonReader.Token.BEGIN_OBJECT) {
            return JsonPointUtils.jsonToPoint(jsonReader, f);
        }
        if (token == JsonReader.Token.NUMBER) {
            // The first two numbers become x and y; for example, 2 and 3 at scale 0.5 give (1,
            // 1.5). Any further values in the current container are skipped, and its end is left
            // for the caller.
            PointF pointF = new PointF(((float) jsonReader.nextDouble()) * f, ((float) jsonReader.nextDouble()) * f);
            while (jsonReader.hasNext()) {
                jsonReader.skipValue();
            }
            return pointF;
        }
        throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
    }
}
