// Stand-in for the ad mediation core's global ad settings (mute).
package com.tornerel.ads.core.api;

public class AdConfig {
    private boolean muted;

    public boolean isMuted() { return muted; }

    public void setMuted(boolean muted) { this.muted = muted; }
}
