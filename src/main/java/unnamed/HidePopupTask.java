/*
 * Runnable that hides the banner. When a banner exists, it sets the ad view to GONE, makes the
 * popup untouchable and calls update so the flag change takes effect on the window. It does not
 * dismiss the popup.
 */
package unnamed;

import android.view.View;

/**
 * 隐藏广告
 */
public final class HidePopupTask implements Runnable {
  public final BannerPopupHelper helper;
  public HidePopupTask(BannerPopupHelper helper) {
    this.helper = helper;
  }

  @Override public final void run() {
    if (BannerPopupHelper.getBannerAd(helper) != null) {
      BannerPopupHelper.getBannerAd(helper).getAdView().setVisibility(View.GONE);
      BannerPopupHelper.getPopupWindow(helper).setTouchable(false);
      BannerPopupHelper.getPopupWindow(helper).update();
    }
  }
}
