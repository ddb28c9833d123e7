// Stand-in for the ad mediation tracker's ad content info; only named as a type.
package com.tornerel.ads.core.api.tracker.contentinfo;

public class AdContentInfo {
}
