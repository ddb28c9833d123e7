package unnamed;


import android.graphics.Color;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ColorParser implements ValueParser<Integer> {
  public static final ColorParser INSTANCE = new ColorParser();

  /**
   * Takes either a bare sequence of numbers or an array. Alpha is optional and defaults to 1.
   */
  @Override public Integer parse(JsonReader reader, float scale) throws IOException {
    boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
    if (isArray) {
      reader.beginArray();
    }
    double r = reader.nextDouble();
    double g = reader.nextDouble();
    double b = reader.nextDouble();
    double a = 1;
    if (reader.peek() == JsonReader.Token.NUMBER) {
      a = reader.nextDouble();
    }
    if (isArray) {
      reader.endArray();
    }

    // Some animations have the color values at 0 to 1 instead of 0 to 255. We don't expect any
    // colors to actually be multiplied by 255 so this should be safe.
    if (r <= 1 && g <= 1 && b <= 1) {
      r *= 255;
      g *= 255;
      b *= 255;
      // Alpha is scaled only when r, g and b were scaled too. For example, [1, 0.5, 0, 1] becomes
      // argb(255, 255, 127, 0).
      if (a <= 1) {
        a *= 255;
      }
    }

    return Color.argb((int) a, (int) r, (int) g, (int) b);
  }
}
