package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class ViewLocationUtils {
    private ViewLocationUtils() {
    }

    /** The bounds of child in the coordinates of parent (both in the same window). */
    public static Rect getViewLocation(View parent, View child) {
        int[] p = new int[2];
        int[] c = new int[2];
        parent.getLocationInWindow(p);
        child.getLocationInWindow(c);
        int left = c[0] - p[0];
        int top = c[1] - p[1];
        return new Rect(left, top, left + child.getWidth(), top + child.getHeight());
    }
}
