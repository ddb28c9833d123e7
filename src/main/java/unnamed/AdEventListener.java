package unnamed;

import com.tornerel.ads.core.api.listener.AdError;

public interface AdEventListener {
    void onAdLoaded(String adView);

    /**
     * Called when loading fails; adError describes the failure for the given adView.
     */
    void onAdFailedToLoad(String adView, AdError adError);


    /**
     * Called when a ad impression
     */
    void onAdShown(String adView);

    /**
     * Called when the ad is clicked.
     */
    void onAdClicked(String adView);

    /**
     * Called when the ad closed.
     */
    void onAdClosed(String adView);



}
