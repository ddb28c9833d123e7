package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.HighLight;

/**
 * Shows the pages of a GuideManager one after another as a layer on the activity's decor view.
 */
public class GuideController {
    private final GuideManager guide;
    private final FrameLayout decor;
    private GuideLayer layer;
    private int current = -1;
    private boolean showing;

    GuideController(GuideManager guide) {
        this.guide = guide;
        this.decor = (FrameLayout) guide.activity.getWindow().getDecorView();
    }

    private SharedPreferences prefs() {
        return guide.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
    }

    /** Shows the first page unless the label already had its showCounts. */
    public void show() {
        if (guide.pages.isEmpty() || showing) return;
        int shown = prefs().getInt(guide.label, 0);
        if (!guide.alwaysShow && shown >= guide.showCounts) {
            GuideLogger.log("guide " + guide.label + " already shown " + shown + " times");
            return;
        }
        prefs().edit().putInt(guide.label, shown + 1).apply();
        showing = true;
        showPage(0);
        if (guide.listener != null) guide.listener.onShowed(this);
    }

    public void showPage(int index) {
        if (index < 0 || index >= guide.pages.size()) return;
        if (layer != null) decor.removeView(layer);
        current = index;
        layer = new GuideLayer(guide.pages.get(index));
        decor.addView(layer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return showing;
    }

    public void remove() {
        if (!showing) return;
        showing = false;
        if (layer != null) decor.removeView(layer);
        layer = null;
        if (guide.listener != null) guide.listener.onRemoved(this);
    }

    private void showNextOrRemove() {
        if (current + 1 < guide.pages.size()) showPage(current + 1);
        else remove();
    }

    /** The dimmed layer with holes at the highlights, the page layout and the hints. */
    @SuppressLint("ViewConstructor")
    private class GuideLayer extends FrameLayout {
        private final GuidePage page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayer(GuidePage page) {
            super(guide.activity);
            this.page = page;
            setWillNotDraw(false);
            setClickable(true);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            View content = page.layoutView;
            if (content == null && page.layoutRes != 0) {
                content = LayoutInflater.from(getContext()).inflate(page.layoutRes, this, false);
            }
            if (content != null) {
                if (content.getParent() != null) ((ViewGroup) content.getParent()).removeView(content);
                addView(content);
                if (page.onLayoutInflatedListener != null) {
                    page.onLayoutInflatedListener.onLayoutInflated(content, GuideController.this);
                }
            }
            for (HighlightInfo h : page.highLights) {
                GuideOptions options = h.getOptions();
                if (options != null && options.hintLayout != null) {
                    View hint = options.hintLayout.createView(decor, h.getHighlightRect(decor));
                    if (hint.getParent() != null) ((ViewGroup) hint.getParent()).removeView(hint);
                    addView(hint);
                }
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(page.backgroundColor);
            for (HighlightInfo h : page.highLights) {
                RectF r = h.getHighlightRect(decor);
                switch (h.getShape()) {
                    case CIRCLE:
                        canvas.drawCircle(r.centerX(), r.centerY(), h.getRadius(), clear);
                        break;
                    case OVAL:
                        canvas.drawOval(r, clear);
                        break;
                    case ROUND_RECTANGLE:
                        canvas.drawRoundRect(r, h.getRound(), h.getRound(), clear);
                        break;
                    default:
                        canvas.drawRect(r, clear);
                        break;
                }
            }
            super.onDraw(canvas);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                for (HighlightInfo h : page.highLights) {
                    GuideOptions options = h.getOptions();
                    if (h.getHighlightRect(decor).contains(event.getX(), event.getY())
                            && options != null && options.onClickListener != null) {
                        options.onClickListener.onClick(this);
                        return true;
                    }
                }
                if (page.everywhereCancelable) showNextOrRemove();
            }
            return true;
        }
    }
}
