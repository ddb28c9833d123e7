/*
 * Video view built on BaseVideoView that supplies sample_layout as its layout. After the base init
 * it wires the fullscreen control to log the click with Tracker and call startWindowFullscreen
 * with both flags true.
 */
package com.velvora.goat.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.applog.tracker.Tracker;
import com.sheep.wealth.ssab.R;

public final class SampleControlVideo extends BaseVideoView {
  public SampleControlVideo(Context context, Boolean fullFlag) {
    // A null fullFlag counts as false.
    super(context, Boolean.TRUE.equals(fullFlag));
  }

  public SampleControlVideo(Context context) {
    super(context);
  }

  public SampleControlVideo(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public int getLayoutId() {
    return R.layout.sample_layout;
  }

  @Override
  public void init(Context context) {
    super.init(context);

    findViewById(R.id.fullscreen).setOnClickListener(view -> {
      Tracker.onClick(view);
      startWindowFullscreen(context, true, true);
    });
  }
}
