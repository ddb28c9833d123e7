/*
 * Runnable that moves an already showing banner popup to its computed place. It does nothing
 * unless the popup exists and is showing. It uses the activity window's root decor view as both
 * the anchor and the size source, and keeps the popup's current width and height. The helper's
 * context must be an Activity because of the cast.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;

/**
 * 重新定位正在显示的广告弹窗
 */
public final class UpdatePopupTask implements Runnable {
    @Override
    public final void run() {
        if (BannerPopupHelper.getPopupWindow(helper) != null && BannerPopupHelper.getPopupWindow(helper).isShowing()) {
            View rootView = ((Activity) BannerPopupHelper.getContext(helper)).getWindow().getDecorView().getRootView();
            Point point = BannerPopupHelper.computePosition(helper, rootView);
            BannerPopupHelper.getPopupWindow(helper).update(rootView, point.x, point.y, BannerPopupHelper.getPopupWindow(helper).getWidth(), BannerPopupHelper.getPopupWindow(helper).getHeight());
        }
    }

    public final BannerPopupHelper helper;

    public UpdatePopupTask(BannerPopupHelper helper) {
        this.helper = helper;
    }

}
