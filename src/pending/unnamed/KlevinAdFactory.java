/*
 * Ad network adapter that only builds interstitial, reward and splash ads; the banner, native,
 * feed and list methods return null. Each supported method takes the network ad object from the
 * tracker and passes it with an expected class name to AdReflection.X. When X returns true, the
 * method returns AdReflection.T's result. A null tracker, a missing network ad, a false check or
 * any exception all yield null, so callers must treat null as no ad.
 */
package unnamed;

import android.content.Context;

import com.tornerel.ads.core.api.tracker.TrackerInfo;

import java.util.List;

public class KlevinAdFactory extends BaseAdNetwork {
  public KlevinAdFactory(Context context) {
    super(context);
  }

  @Override public AdEventInfo createBannerAd(Context context, TrackerInfo tracker) {
    return null;
  }

  @Override public AdEventInfo createInterstitialAd(Context context, TrackerInfo tracker) {
    try {
      if (tracker != null) {
        Object networkAd = tracker.getAdContentInfo().getNetworkAd();
        if (networkAd == null) {
          return null;
        }
        if (AdReflection.X(networkAd, "com.tencent.klevin.ads.ad.InterstitialAd")) {
          return AdReflection.T(context, networkAd, tracker);
        }
      }
      return null;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  @Override public AdEventInfo createNativeAd(Context context, TrackerInfo tracker) {
    return null;
  }

  @Override public AdEventInfo createRewardAd(Context context, TrackerInfo tracker) {
    try {
      if (tracker != null) {
        Object networkAd = tracker.getAdContentInfo().getNetworkAd();
        if (networkAd == null) {
          return null;
        }
        if (AdReflection.X(networkAd, "com.tencent.klevin.ads.ad.RewardAd")) {
          return AdReflection.T(context, networkAd, tracker);
        }
      }
      return null;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  @Override public List<AdEventInfo> createAdList(Context context, TrackerInfo trackerInfo) {
    return null;
  }

  @Override public AdEventInfo createFeedAd(Context context, TrackerInfo trackerInfo) {
    return null;
  }

  @Override public AdEventInfo createSplashAd(Context context, TrackerInfo tracker) {
    try {
      if (tracker != null) {
        Object networkAd = tracker.getAdContentInfo().getNetworkAd();
        if (networkAd == null) {
          return null;
        }
        if (AdReflection.X(networkAd, "com.tencent.klevin.ads.ad.SplashAd")) {
          return AdReflection.T(context, networkAd, tracker);
        }
      }
      return null;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }
}
