/*
 * Describes one guide highlight around a target view: its shape, corner radius, padding and
 * options, served through the HighLight contract.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.app.hubert.guide.model.HighLight;

/**
 * Highlight target with padding. The rect is computed on the first getHighlightRect call and then cached,
 * unless the options ask for a refresh every time.
 */
public class HighlightInfo implements HighLight {

    public HighLight.Shape shape;
    public View targetView;
    public RectF highlightRect;
    public int cornerRadius;
    public int padding;
    public GuideOptions options;

    public HighlightInfo(View v, HighLight.Shape shape, int radius, int padding) {
        this.targetView = v;
        this.shape = shape;
        this.cornerRadius = radius;
        this.padding = padding;
    }

    @Override
    public RectF getHighlightRect(View parent) {
        if (targetView == null) {
            throw new IllegalArgumentException("the highlight view is null!");
        }
        // Without options, or with refreshEveryTime false, the first rect is reused even if the
        // view later moves.
        if (highlightRect == null) {
            highlightRect = computeRect(parent);
        } else {
            // Recompute the location on every call when the options ask for it.
            if (options != null && options.refreshEveryTime) {
                highlightRect = computeRect(parent);
            }
        }
        // The computed or cached location is logged on every call.
        GuideLogger.log(targetView.getClass().getSimpleName() + "\'s location:" + highlightRect);
        return highlightRect;
    }

    @Override
    public com.app.hubert.guide.model.HighLight.Shape getShape() {
        return shape;
    }

    @Override
    public int getRound() {
        return cornerRadius;
    }

    @Override
    public int getPadding() {
        return padding;
    }

    public final RectF computeRect(View parent) {
        RectF highlightRect = new RectF();
        Rect rect = ViewLocationUtils.getViewLocation(parent, targetView);
        // Padding grows the view's rect on every side, so bounds (10, 20, 110, 70) with padding 8
        // become (2, 12, 118, 78).
        highlightRect.left = rect.left - padding;
        highlightRect.top = rect.top - padding;
        highlightRect.right = rect.right + padding;
        highlightRect.bottom = rect.bottom + padding;
        return highlightRect;
    }

    public void setOptions(GuideOptions options) {
        this.options = options;
    }

    @Override
    public GuideOptions getOptions() {
        return options;
    }

    @Override
    public float getRadius() {
        if (targetView == null) {
            throw new IllegalArgumentException("the highlight view is null!");
        }
        // Takes the integer halves of width and height and adds padding to the larger, so a 101 by
        // 40 view with padding 8 gives 50 + 8 = 58.
        return Math.max(targetView.getWidth() / 2, targetView.getHeight() / 2) + padding;
    }

}
