package unnamed;

import android.graphics.Typeface;

public class FontLoader {

    public Typeface getTypeface(String i) {
        throw null;
    }

    public String getFontName(String id) {
        throw null;
    }
}
