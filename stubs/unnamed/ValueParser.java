// Stand-in for Lottie's package-private ValueParser (com.airbnb.lottie.parser.ValueParser is not public), which the app's
// copy of Lottie's ColorParser implements.
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface ValueParser<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}
