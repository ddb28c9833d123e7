/*
 * Watches the activity's decor view on each layout pass and calls the listener when the visible
 * frame height drops more than 200 px below a recorded height. That recorded height changes only
 * on a jump of more than 200 px either way, so smaller changes keep being measured against the
 * older value.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * listen to keyboard visible
 */
public final class KeyboardVisibilityMonitor {
    /**
     * keyboard listener interface
     */
    public interface KeyboardListener {
        /**
         * when keyboard showed
         */
        void onKeyboardShown();
    }
    public View decorView;
    public int lastHeight;
    public KeyboardListener listener;

    public KeyboardVisibilityMonitor(final Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                System.out.println(String.valueOf(height));

                // Zero means nothing is recorded yet, so the first pass only stores the height and
                // never fires.
                if (lastHeight == 0) {
                    lastHeight = height;
                    return;
                }
                if (lastHeight == height) {
                    return;
                }
                // if the visible height shrank by more than 200 px, the keyboard is showing
                int visibleHeight = lastHeight - height;


                // Example: recorded 1800, now 1000 gives 800, so the listener fires and 1000 is
                // recorded even when no listener is set.
                if (visibleHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardShown();
                    }
                    lastHeight = height;
                    return;
                }

                // keyboard was hide, update the record
                if (height - lastHeight > 200) {
                    lastHeight = height;
                }
            }
        });
    }

}
