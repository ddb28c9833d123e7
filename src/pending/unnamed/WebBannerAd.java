/*
 * createView builds the web view, reports the load, registers the view for impression checks and
 * installs a touch listener that fills the shared coordinateInfo and calls onAdClick for taps.
 * onAdClick then notifies the listener, updates AdStats and tracks the click.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.nath.ads.core.InteractionChecker;

/**
 * Banner ad shown in a web view; it reports load, impression once visible, and a click on each
 * tap that is not a scroll or drag.
 */
public final class WebBannerAd extends BaseAdView {

    public com.nath.ads.core.webview.c webView;
    public InteractionChecker interactionChecker;

    public WebBannerAd(Context context, com.nath.ads.d.b.a.a adData) {
        super(context, adData);
    }

    @Override
    public final View createView(final String html) {
        // A new web view is created on every call, replacing the previous reference in the field.
        webView = new com.nath.ads.core.webview.c(context, null);
        webView.b(html);

        if (adListener != null)
            adListener.onAdLoaded();

        // The checker is created lazily and reused across calls.
        if (interactionChecker == null)
            interactionChecker = new InteractionChecker(context);

        interactionChecker.registerForImpression(webView, new ImpressionCallback(this));
        webView.setOnTouchListener(new View.OnTouchListener() {
            private float downX;
            private float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The raw down position keeps full precision for the slop test, while
                // coordinateInfo gets truncated integers.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    downY = event.getY();
                    coordinateInfo.downX = String.valueOf((int) event.getX());
                    coordinateInfo.downY = String.valueOf((int) event.getY());

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    coordinateInfo.upX = String.valueOf((int) event.getX());
                    coordinateInfo.upY = String.valueOf((int) event.getY());

                    // Size and timestamp are recorded only on release, so they describe the view
                    // at the end of the tap.
                    coordinateInfo.height = String.valueOf(v.getHeight());
                    coordinateInfo.width = String.valueOf(v.getWidth());
                    coordinateInfo.timestamp = String.valueOf(System.currentTimeMillis());

                    Logger2.log("CoordinateInfo", "the coordinate info " + coordinateInfo.toString());

                    // A down-up pair counts as a click unless the finger moved beyond the touch
                    // slop; coordinates are truncated to whole pixels.
                    int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                    // For example, with a slop of 16 px, a net move of 10 px from down to up is a
                    // click and 20 px is not.
                    if (Math.abs(event.getX() - downX) <= slop
                            && Math.abs(event.getY() - downY) <= slop) {
                        onAdClick(coordinateInfo);
                    }
                }
                // Returning false leaves the event unconsumed, so the web view still receives and
                // handles it.
                return false;
            }
        });
        return webView;
    }

    @Override
    public final void onAdClick(CoordinateInfo coordinateInfo) {
        // Without a listener, the click is neither counted in AdStats nor tracked.
        if (adListener != null) {
            adListener.onAdClicked();
            AdStats.onClick(context, adData);
            trackClick(adData.h_3, coordinateInfo);
        }
    }
}
