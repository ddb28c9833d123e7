/*
 * Drives a MotionLayout transition from the scroll position of its parent AppBarLayout, so the
 * layout animates as the bar collapses. On attach it registers itself as the bar's offset
 * listener. Each offset callback turns the vertical offset into a fraction of the bar's total
 * scroll range and sets that as the motion progress. The last offset and range are cached so that
 * repeated identical callbacks return early. The remaining work writes debug logs on the
 * appBarDebug channel, whose type the static block sets to DISABLE.
 */
package com.velvora.goat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.velvora.goat.utils.XLog;
import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public final class CollapsibleToolbar extends MotionLayout implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Offset seen at the previous callback. It starts at -1 with lastScrollRange also -1, a pair
     * no real bar reports, so the first callback is never skipped as unchanged.
     */
    public int lastOffset;


    /**
     * Total scroll range seen at the previous callback, or -1 when the bar was null. It is
     * compared along with lastOffset, so a change in range alone still updates the progress.
     */
    public int lastScrollRange;

    static {
        XLog.Companion.setType("appBarDebug", XLog.Type.DISABLE);
    }

    public CollapsibleToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.lastOffset = -1;
        this.lastScrollRange = -1;
    }

    public CollapsibleToolbar(Context context) {
        this(context, null, 0);
    }

    public CollapsibleToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    public void onAttachedToWindow() {
        final AppBarLayout appBar;

        super.onAttachedToWindow();
        final ViewParent parent = getParent();
        // Only a direct AppBarLayout parent gets the listener; with any other parent nothing is
        // registered.
        if (parent instanceof AppBarLayout) {
            appBar = (AppBarLayout) parent;
        } else {
            appBar = null;
        }
        if (appBar != null) {
            appBar.addOnOffsetChangedListener(this);
        }
    }


    @Override
    public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
        try {
            int totalScrollRange;
            boolean unchanged;
            // Returns early only when both offset and range match the previous call; a null bar
            // never counts as unchanged.
            if (this.lastOffset == verticalOffset) {
                int scrollRange = this.lastScrollRange;
                if (appBarLayout == null || scrollRange != appBarLayout.getTotalScrollRange()) {
                    unchanged = false;
                } else {
                    unchanged = true;
                }
                if (unchanged) {
                    return;
                }
            }
            this.lastOffset = verticalOffset;
            if (appBarLayout == null) {
                totalScrollRange = -1;
            } else {
                totalScrollRange = appBarLayout.getTotalScrollRange();
            }
            this.lastScrollRange = totalScrollRange;
            final float total = (float) totalScrollRange;
            // The offset runs from 0 down to minus the range, so the progress runs from 0 to 1.
            // For example, offset -150 with range 300 gives 0.5. A zero range gives 0 instead of
            // dividing by zero.
            float newProgress = total != 0f ? -verticalOffset / total : 0f;
            float oldProgress = getProgress();
            setProgress(newProgress);
            // The reflective lookup runs every time the previous progress was exactly 0. Any
            // failure there is rethrown from the catch below and escapes the listener.
            if (oldProgress == 0.0f) {
                // Reads MotionLayout's private scene field for the debug log
                final Class<?> superclass = CollapsibleToolbar.class.getSuperclass();
                final Field sceneField = superclass.getDeclaredField("mScene");
                sceneField.setAccessible(true);
                XLog.Companion.debug("appBarDebug", "get:" + sceneField.get(this));
            }
            if (appBarLayout != null) {
                final int childCount = appBarLayout.getChildCount();
                if (childCount > 0) {
                    int index = 0;
                    // Logs each child's class name and height, visiting indexes 0 to childCount -
                    // 1 once each.
                    for (; ; ) {
                        final int next = index + 1;
                        final View child = appBarLayout.getChildAt(index);
                        XLog.Companion.debug("appBarDebug", child.getClass().getSimpleName() + " -- " + child.getHeight() + ' ');
                        if (next >= childCount) {
                            break;
                        }
                        index = next;
                    }
                }
            }
            XLog.Companion.debug("appBarDebug", "v:" + verticalOffset + " total:" + total + " old:" + oldProgress + " new:" + newProgress + " result:" + getProgress());
        } catch (Throwable thrown) {
            // Every throwable, including the checked reflection exceptions, leaves unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the reflection exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the original throwable is thrown.
        // The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
