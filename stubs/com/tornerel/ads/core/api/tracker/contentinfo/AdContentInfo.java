// Stand-in for the ad mediation tracker's ad content info; the stand-in has no content, so every field is null.
package com.tornerel.ads.core.api.tracker.contentinfo;

public class AdContentInfo {
    public String getTitle() { return null; }

    public String getSubTitle() { return null; }

    public String getBody() { return null; }

    public String getCallToAction() { return null; }

    public String getAdvertiser() { return null; }

    public String getPkgName() { return null; }

    public Boolean getIsApp() { return null; }

    public Integer getContentType() { return null; }

    public String getClickUrl() { return null; }
}
