/*
 * Callbacks for the life of a feed ad, each tagged with an orientation string; impression, click
 * and close may pass a null Feed, so implementations must check it.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.tornerel.ads.core.api.ad.feedlist.Feed;
import com.tornerel.ads.core.api.listener.AdError;

public interface FeedAdListener {
    void onAdLoaded(String orientation);
    void onAdFailedToLoad(String orientation,AdError error);
    void onAdImpression(String orientation, @Nullable Feed view);
    void onAdClicked(String orientation, @Nullable Feed view);
    void onAdClosed(String orientation, @Nullable Feed view);
}
