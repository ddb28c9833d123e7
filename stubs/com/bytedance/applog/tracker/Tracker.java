// Stand-in for ByteDance AppLog's auto-track hooks (com.bytedance.applog.tracker.Tracker): the app calls
// them from its click, touch and seek handlers; this stand-in records nothing and changes no behaviour.
package com.bytedance.applog.tracker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

public final class Tracker {
    private Tracker() {}

    public static void onClick(View view) {}

    public static void dispatchTouchEvent(MotionEvent event) {}

    public static void onStopTrackingTouch(SeekBar seekBar) {}
}
