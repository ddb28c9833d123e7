// Stand-in for ByteDance's video model (shrunk name com.bytedance.sdk.component.video.a.b.c); only named as
// a type by unnamed.VideoCallback.
package com.bytedance.sdk.component.video.a.b;

public class c {
}
