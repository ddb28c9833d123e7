/*
 * Bundles an ad unit, its line item, content info, secondary line item and load time into one
 * record for tracking. Each setter stores its argument unchecked and returns this, so calls chain
 * in any order. The public fields can also be read or written directly.
 */
package com.tornerel.ads.core.api.tracker;

import com.tornerel.ads.core.api.model.SecondaryLineItem;
import com.tornerel.ads.core.api.tracker.contentinfo.AdContentInfo;

import unnamed.AdInfo;
import unnamed.AdUnit;

public class InnerTrackAdUnitItem {
    public AdUnit mAdUnit;
    public AdInfo mLineItem;
    public AdContentInfo mAdContentInfo;
    public SecondaryLineItem mSecondaryLineItem;
    public long mLoadSpentTime; // 广告单元加载时长

    /**
     * Fields start as null and the load time as zero until a setter fills them.
     */
    public InnerTrackAdUnitItem() {

    }

    public InnerTrackAdUnitItem setAdUnit(AdUnit adUnit) {
        mAdUnit = adUnit;
        return this;
    }

    public InnerTrackAdUnitItem setLineItem(AdInfo lineItem) {
        mLineItem = lineItem;
        return this;
    }

    public InnerTrackAdUnitItem setAdContentInfo(AdContentInfo adContentInfo) {
        this.mAdContentInfo = adContentInfo;
        return this;
    }

    public InnerTrackAdUnitItem setSecondaryLineItem(SecondaryLineItem secondaryLineItem) {
        this.mSecondaryLineItem = secondaryLineItem;
        return this;
    }

    public InnerTrackAdUnitItem setLoadSpentTime(long loadSpentTime) {
        this.mLoadSpentTime = loadSpentTime;
        return this;
    }

}
