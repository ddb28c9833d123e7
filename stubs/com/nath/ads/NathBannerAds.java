// Stand-in for the Nath banner ad (not served): only the size and view the popup helper reads. No banner is ever loaded here.
package com.nath.ads;

import android.view.View;

public class NathBannerAds {
    public static class AdSize {
        private final int width, height;

        public AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private final AdSize adSize;
    private final View adView;

    public NathBannerAds(AdSize adSize, View adView) {
        this.adSize = adSize;
        this.adView = adView;
    }

    public View getAdView() {
        return adView;
    }

    public AdSize getAdSize() {
        return adSize;
    }
}
