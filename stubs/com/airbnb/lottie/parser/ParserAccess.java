// Stand-in bridge into Lottie's parser package: opens two of its package-private parsers (JsonUtils.jsonToPoint,
// ContentModelParser.parse) to the app's copies of Lottie parsers in unnamed, through JsonPointUtils and ContentParser.
package com.airbnb.lottie.parser;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public final class ParserAccess {
    private ParserAccess() {
    }

    public static PointF jsonToPoint(JsonReader reader, float scale) throws IOException {
        return JsonUtils.jsonToPoint(reader, scale);
    }

    public static ContentModel parseContent(JsonReader reader, LottieComposition composition) throws IOException {
        return ContentModelParser.parse(reader, composition);
    }
}
