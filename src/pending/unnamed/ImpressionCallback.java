/*
 * Forwards impression events from an interaction checker to its owning WebBannerAd.
 */
package unnamed;

import com.nath.ads.core.ImpressionListener;

public final class ImpressionCallback implements ImpressionListener {

  public final WebBannerAd owner;

  public ImpressionCallback(WebBannerAd owner) {
    this.owner = owner;
  }

  @Override
  public void onImpression(boolean isVisible) {
    // Visible impressions are reported only when a listener is set; hide events do nothing.
    if (isVisible && owner.adListener != null) {
      owner.adListener.onAdShown();
      owner.trackImpression(owner.adData.g_3);
    }
  }

  @Override
  public void onHide() {}
}
