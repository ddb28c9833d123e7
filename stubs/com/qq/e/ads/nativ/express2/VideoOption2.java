// Stand-in for Tencent GDT's video option: whether videos start muted.
package com.qq.e.ads.nativ.express2;

public class VideoOption2 {
    private boolean autoPlayMuted = true;

    public VideoOption2 setAutoPlayMuted(boolean muted) {
        autoPlayMuted = muted;
        return this;
    }

    public boolean isAutoPlayMuted() { return autoPlayMuted; }
}
