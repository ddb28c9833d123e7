/*
 * Base for native ad adapters. Subclasses build the ad view in getAdView and may override the feed
 * type and native data. This class picks a layout, builds and caches one view per load, and
 * reports call-show, click, close, shown, loaded and failed events to the tracker and the inner
 * listener. notifyAdLoaded clears the one-shot flags and the cached view, so a newly loaded ad
 * reports call-show, click and shown to tracking at most once each. A layout comes from the
 * multi-style layout first, then the fixed layout, then the policy.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.tornerel.ads.core.api.ad.feedlist.FeedType;
import com.tornerel.ads.core.api.ad.nativead.layout.INativeAdLayoutPolicy;
import com.tornerel.ads.core.api.ad.nativead.layout.InteractiveArea;
import com.tornerel.ads.core.api.ad.nativead.layout.MultiStyleNativeAdLayout;
import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.core.api.listener.AdError;
import com.tornerel.ads.core.api.model.ILineItem;
import com.tornerel.ads.core.api.tracker.InnerTrackItem;
import com.tornerel.ads.core.api.tracker.TorneRelAdsTracker;
import com.tornerel.ads.core.api.tracker.contentinfo.NativeData;
import com.tornerel.ads.core.api.utils.LogUtil;
import com.tornerel.ads.core.internal.impression.ImpressionTracker;
import com.tornerel.ads.core.internal.impression.SimpleImpressionInterface;

@Deprecated
public abstract class NativeAdAdapter extends NativeAdBase {
    /**
     * The three layout sources are tried by innerGetAdView(Context) in this order, and the first
     * non-null layout is used.
     */
    private NativeAdLayout mNativeAdLayout;
    private INativeAdLayoutPolicy mNativeAdLayoutPolicy;
    private MultiStyleNativeAdLayout mMultiStyleNativeAdLayout;
    /**
     * View built for the current load, returned as is by innerGetAdView(Context) until
     * notifyAdLoaded clears it.
     */
    private View mAdView;

    /**
     * One-shot flags, each set the first time its event is handled and cleared by notifyAdLoaded.
     */
    private boolean mHasTrackCallShow;
    private boolean mHasTrackShown;
    private boolean mHasTrackClick;
    private boolean mHasTrackClose;

    public NativeAdAdapter(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    private View innerGetAdViewImpl(Context context, @NonNull NativeAdLayout nativeAdLayout) {
        // A null context falls back to mContext, and an unset interactive area defaults to the
        // whole layout.
        nativeAdLayout.inflate(context == null ? mContext : context);
        if (nativeAdLayout.getInteractiveArea() == null) {
            nativeAdLayout.setInteractiveArea(InteractiveArea.All());
        }

        View view = null;
        // Any Exception or Error from the subclass is printed and treated as a null view, so a
        // failing getAdView marks the ad consumed and records an internal error instead of
        // propagating.
        try {
            view = getAdView(nativeAdLayout);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        if (view == null) {
            LogUtil.d(TAG, "getAdView() Return Null, May Encounter Some Exception Or Error");
            setConsumed();
            getStatus().setError(
                    AdError.INTERNAL_ERROR().appendError("Network getAdView() Return Null"));
        }
        // trackCallShow ignores a null view, so a failed build never starts impression tracking.
        trackCallShow(view);
        return view;
    }

    private void trackCallShow(View view) {
        // Only the first non-null view of a load starts tracking; later views wait until
        // notifyAdLoaded clears the flag.
        if (!mHasTrackCallShow && view != null) {
            mHasTrackCallShow = true;
            ImpressionTracker tracker = new ImpressionTracker(mContext);
            tracker.setIsInnerAdapter(true);
            tracker.track(view, new SimpleImpressionInterface() {
                @Override
                public void recordImpression(View view) {
                    // The tracker is destroyed inside its own callback, so each tracker records
                    // the impression once.
                    tracker.destroy();
                    setCallShow();
                    TorneRelAdsTracker.getInstance().trackAdCallShow(InnerTrackItem.create()
                            .setLineItem(mLineItem)
                            .setLineItemRequestId(getLineItemRequestId())
                            .setSceneId(mSceneId)
                            .setAdContentInfo(innerGetNativeData()));
                }
            });
        }
    }

    /**
     * Receives a layout that is already inflated; it may return null or throw, and
     * innerGetAdViewImpl handles both.
     */
    public abstract View getAdView(NativeAdLayout layout);

    /**
     * Used by innerGetAdView(Context) to choose a layout from the multi-style layout.
     */
    public FeedType getFeedType() {
        return FeedType.LARGE_IMAGE;
    }

    /**
     * innerGetNativeData also falls back to an empty instance when an override throws.
     */
    public NativeData getNativeData() {
        return new NativeData();
    }

    @Override
    public void notifyAdClicked() {
        super.notifyAdClicked();
        // Tracking and consuming happen only on the first click, while the listener below hears
        // every click.
        if (!mHasTrackClick) {
            mHasTrackClick = true;
            LogUtil.d(TAG, "# Ad Clicked");
            setConsumed();
            TorneRelAdsTracker.getInstance().trackAdClicked(InnerTrackItem.create()
                    .setLineItem(mLineItem)
                    .setSecondaryLineItem(getSecondaryLineItem())
                    .setLineItemRequestId(getLineItemRequestId())
                    .setSceneId(mSceneId)
                    .setAdContentInfo(innerGetNativeData()));
        } else {
            LogUtil.d(TAG, "# Ad Clicked Again");
        }

        if (mInnerAdListener != null) {
            mInnerAdListener.onAdClicked(mLineItem.getId());
        }
    }

    @Override
    public void notifyAdClosed() {
        super.notifyAdClosed();
        // Close only logs: no tracker event is sent, and the listener hears every close.
        if (!mHasTrackClose) {
            mHasTrackClose = true;
            LogUtil.d(TAG, "# Ad Closed");
        } else {
            LogUtil.d(TAG, "# Ad Closed Again");
        }

        if (mInnerAdListener != null) {
            mInnerAdListener.onAdClosed(mLineItem.getId());
        }
    }

    @Override
    public void notifyAdLoadFailed(AdError error) {
        super.notifyAdLoadFailed(error);
        if (mInnerAdListener != null) {
            mInnerAdListener.onAdFailedToLoad(mLineItem.getId(), error);
        }
    }

    @Override
    public void notifyAdLoaded() {
        super.notifyAdLoaded();
        // Resetting before notifyAdLoadedImpl lets a newly loaded ad get fresh reporting and a
        // freshly built view; the listener is told last.
        mHasTrackCallShow = false;
        mHasTrackShown = false;

        mHasTrackClick = false;
        mHasTrackClose = false;
        mAdView = null;
        notifyAdLoadedImpl();

        if (mInnerAdListener != null) {
            mInnerAdListener.onAdLoaded(mLineItem.getId());
        }
    }

    @Override
    public synchronized void notifyAdShown() {
        super.notifyAdShown();
        if (!mHasTrackShown) {
            mHasTrackShown = true;
            LogUtil.d(TAG, "# Ad Shown");
            setShow();
            setConsumed();
            if (mInnerAdListener != null) {
                mInnerAdListener.onAdShown(mLineItem.getId());
            }
        } else {
            LogUtil.d(TAG, "# Ad Shown Again");
        }
    }

    /**
     * Each overload stores one source without clearing the others, so the order in
     * innerGetAdView(Context) decides which one is used.
     */
    public void setNativeAdLayout(NativeAdLayout nativeAdLayout) {
        mNativeAdLayout = nativeAdLayout;
    }

    public void setNativeAdLayout(INativeAdLayoutPolicy nativeAdLayoutPolicy) {
        mNativeAdLayoutPolicy = nativeAdLayoutPolicy;
    }

    public void setNativeAdLayout(MultiStyleNativeAdLayout multiStyleNativeAdLayout) {
        mMultiStyleNativeAdLayout = multiStyleNativeAdLayout;
    }

    public View innerGetAdView() {
        return innerGetAdView(mContext);
    }


    public View innerGetAdView(Context context) {
        // The cached view is returned even if a different context is passed.
        if (mAdView != null) {
            LogUtil.d(TAG, "Has Call getAdView(), Return Last Getted View");
            return mAdView;
        }

        FeedType feedType = getFeedType();
        LogUtil.d(TAG, "FeedType: " + feedType.name());

        // Example: if the multi-style layout returns null for LARGE_IMAGE and a fixed layout is
        // set, the fixed layout is used; the policy is asked only when both are null.
        NativeAdLayout nativeAdLayout = mMultiStyleNativeAdLayout != null ? mMultiStyleNativeAdLayout.getLayout(feedType, mLineItem) : null;
        if (nativeAdLayout == null) {
            nativeAdLayout = mNativeAdLayout;
        }
        if (nativeAdLayout == null && mNativeAdLayoutPolicy != null) {
            nativeAdLayout = mNativeAdLayoutPolicy.getNativeAdLayout(mLineItem);
        }
        if (nativeAdLayout == null) {
            LogUtil.d(TAG, "getAdView() Return Null, Please setNativeAdLayout() Or use getAdView(NativeAdLayout)");
            return null;
        }
        // Working on a copy keeps the stored layout from being inflated or given an interactive
        // area.
        nativeAdLayout = nativeAdLayout.copy();
        // When the build fails mAdView stays null, so the next call tries again.
        mAdView = innerGetAdViewImpl(context, nativeAdLayout);
        return mAdView;
    }

    public NativeData innerGetNativeData() {
        try {
            return getNativeData();
        } catch (Exception | Error exception) {
            exception.printStackTrace();
        }
        return new NativeData();
    }

    /**
     * The explicit-layout overloads skip the cache and layout choice, never set mAdView and make
     * no copy, so the passed layout itself is inflated on each call.
     */
    public View innerGetAdView(@NonNull NativeAdLayout nativeAdLayout) {
        return innerGetAdView(mContext, nativeAdLayout);
    }

    public View innerGetAdView(Context context, @NonNull NativeAdLayout nativeAdLayout) {
        return innerGetAdViewImpl(context, nativeAdLayout);
    }
}
