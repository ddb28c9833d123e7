// Stand-in for GSYVideoPlayer's global render settings: the show (scale) type.
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {
    private static int showType;

    private GSYVideoType() {}

    public static void setShowType(int type) { showType = type; }

    public static int getShowType() { return showType; }
}
