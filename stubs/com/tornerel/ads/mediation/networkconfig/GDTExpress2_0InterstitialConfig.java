// Stand-in for the ad mediation's GDT express interstitial network config: the video option to use.
package com.tornerel.ads.mediation.networkconfig;

import com.qq.e.ads.nativ.express2.VideoOption2;

public class GDTExpress2_0InterstitialConfig {
    private final VideoOption2 videoOption2;

    public GDTExpress2_0InterstitialConfig(VideoOption2 videoOption2) {
        this.videoOption2 = videoOption2;
    }

    public VideoOption2 getVideoOption2() { return videoOption2; }
}
