/*
 * A video player view for list rows. It mutes playback once a video is prepared, crops the cover
 * to fill, and ignores double taps. Before loading a cover, it shows the thumbnail layout if the
 * player is in one of four listed states.
 */
package com.velvora.goat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

public final class ListItemVideoView extends BaseVideoView {

    public ListItemVideoView(Context context) {
        this(context, null);
    }


    public ListItemVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // PlayerCallback turns on mute whenever a video finishes preparing.
        this.setVideoAllCallBack(new PlayerCallback());
        ImageView coverImage = this.getMCoverImage();
        if (coverImage != null) {
            coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // A static call, so the show type is set on the class and not only for this player.
        GSYVideoType.setShowType(4);
    }

    // Double taps are ignored in list items
    @Override
    public void touchDoubleUp(MotionEvent e) {
    }


    @Override
    public void loadCoverImage(String url, int res) {
        RelativeLayout thumbLayout = this.mThumbImageViewLayout;
        if (thumbLayout != null) {
            int state = this.mCurrentState;
            // In any other state, the thumbnail layout keeps its current visibility.
            if (state == -1 || state == 0 || state == 7 || state == 5) {
                thumbLayout.setVisibility(View.VISIBLE);
            }
        }

        super.loadCoverImage(url, res);
    }
}
