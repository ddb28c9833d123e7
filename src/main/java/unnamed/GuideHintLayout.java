package unnamed;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A hint view placed beside a highlight: gravity says on which side (TOP, BOTTOM, LEFT, RIGHT),
 * offset is the gap in px (negative overlaps). Subclasses may move it in offsetMargin.
 */
public abstract class GuideHintLayout {
    private final int layoutRes;
    private final View view;
    private final int gravity;
    private final int offset;

    public GuideHintLayout(int layoutRes, int gravity, int offset) {
        this.layoutRes = layoutRes;
        this.view = null;
        this.gravity = gravity;
        this.offset = offset;
    }

    public GuideHintLayout(View view, int gravity, int offset) {
        this.layoutRes = 0;
        this.view = view;
        this.gravity = gravity;
        this.offset = offset;
    }

    /** Margins of the hint inside the guide layer; boxed so Kotlin callers may assign through ?. */
    public static class MarginInfo {
        public Integer leftMargin = 0;
        public Integer topMargin = 0;
        public Integer rightMargin = 0;
        public Integer bottomMargin = 0;
        public int gravity = Gravity.TOP | Gravity.START;
    }

    public void offsetMargin(MarginInfo marginInfo, ViewGroup container, View view) {
    }

    /** Builds the hint view for a highlight at rect inside container, with its layout params set. */
    View createView(ViewGroup container, RectF rect) {
        View hint = view != null ? view : LayoutInflater.from(container.getContext()).inflate(layoutRes, container, false);
        MarginInfo info = new MarginInfo();
        switch (gravity) {
            case Gravity.TOP:
                info.gravity = Gravity.BOTTOM | Gravity.START;
                info.leftMargin = (int) rect.left;
                info.bottomMargin = (int) (container.getHeight() - rect.top + offset);
                break;
            case Gravity.LEFT:
                info.gravity = Gravity.TOP | Gravity.END;
                info.topMargin = (int) rect.top;
                info.rightMargin = (int) (container.getWidth() - rect.left + offset);
                break;
            case Gravity.RIGHT:
                info.leftMargin = (int) (rect.right + offset);
                info.topMargin = (int) rect.top;
                break;
            default:
                info.leftMargin = (int) rect.left;
                info.topMargin = (int) (rect.bottom + offset);
                break;
        }
        offsetMargin(info, container, hint);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup.LayoutParams old = hint.getLayoutParams();
        if (old != null) {
            lp.width = old.width;
            lp.height = old.height;
        }
        lp.gravity = info.gravity;
        lp.setMargins(info.leftMargin, info.topMargin, info.rightMargin, info.bottomMargin);
        hint.setLayoutParams(lp);
        return hint;
    }
}
