/*
 * A seek bar listener tied to an outer video view: a user drag seeks the held video, and the end
 * of each touch is reported to the imported Tracker.
 */
package com.baidu.mobads.sdk.api;

import android.widget.SeekBar;

import com.bytedance.applog.tracker.Tracker;

public class CpuVideoView$5 implements SeekBar.OnSeekBarChangeListener {
    public final CpuVideoView this$0;
    
    public CpuVideoView$5(final CpuVideoView this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // Progress set from code arrives with fromUser false and does not seek, and a null video
        // view is skipped.
        if (fromUser && this.this$0.mVideoView != null) {
            this.this$0.mVideoView.seekTo(progress);
        }
    }
    
    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }
    
    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        Tracker.onStopTrackingTouch(seekBar);
    }
}
