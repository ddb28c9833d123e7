/*
 * Shared state and placement math for a banner ad shown in a PopupWindow. One lazily created
 * instance holds the context, the banner, the popup, and either a preset position code or dp
 * offsets. The task classes read this state through the static accessors and call computeLocation
 * to get the x/y they pass to PopupWindow.update against the window's root view. Those values are
 * offsets from the anchor's bottom-left corner, so a negative y moves the popup up.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import com.nath.ads.NathBannerAds;

public class BannerPopupHelper {

  public Context context;
  public NathBannerAds bannerAd;
  /**
   * -1 means no preset and the offsets are used; codes 0 to 6 pick a preset slot, and any other
   * code falls back to centered horizontally at the bottom.
   */
  public int position = -1;//广告位置
  /**
   * Offsets in dp, used only while position is -1; they are converted to pixels on each call.
   */
  public int offsetX, offsetY;//偏移

  public Handler handler;
  public PopupWindow popupWindow;
  public static BannerPopupHelper instance;

  /**
   * Creates the single shared helper on first call. Its fields start unset, and context and
   * bannerAd must be filled before computeLocation runs with a preset position.
   */
  public static BannerPopupHelper getInstance() {
    if (instance == null) {
      synchronized (BannerPopupHelper.class) {
        if (instance == null) {
          instance = new BannerPopupHelper();
        }
      }
    }
    return instance;
  }

  /**
   * 计算广告位置
   */
  public final Point computeLocation(View view) {
    Point point;
    if (position != -1) {
      // The banner size is in dp, so it is converted to pixels to match the view's pixel width and
      // height.
      int popupHeight = DisplayUtils.dp2px(context, bannerAd.getAdSize().getHeight());

      int screenWidth = view.getWidth();
      int popupWidth = DisplayUtils.dp2px(context, bannerAd.getAdSize().getWidth());
      int anchorX;
      // Codes 0, 1 and 6 center horizontally, 2 and 4 sit at the left edge, and 3 and 5 sit at the
      // right edge. Example: a 1080 px wide view and a 960 px banner give x = (1080 - 960) / 2 =
      // 60 for code 0.
      switch (position) {
        case 0:
        case 6:
        case 1:
          anchorX = (screenWidth - popupWidth) / 2;//计算X坐标，水平居中
          break;
        case 2:
        case 4:
          anchorX = 0;//X坐标为0，左边
          break;
        case 3:
        case 5:
          anchorX = screenWidth - popupWidth;//X坐标为屏幕宽度减去广告宽度
          break;
        default:
          Log.w("AdsUnity", "Attempted to position ad with invalid ad position. "
              + "Using default center horizontal position.");
          anchorX = (screenWidth - popupWidth) / 2;
          break;
      }

      int screenHeight = view.getHeight();
      int anchorY;
      // Codes 0, 2 and 3 move up by the full view height, to the view's top. Codes 1, 4 and 5 move
      // up by the banner height, flush with the bottom. Code 6 centers vertically: with view
      // height 1920 and banner 150 px, y = (-1920 - 150) / 2 = -1035, so the banner's top sits
      // 1035 px above the bottom.
      switch (position) {
        case 0:
        case 2:
        case 3:
          anchorY = -screenHeight;
          break;
        case 1:
        case 4:
        case 5:
          anchorY = -popupHeight;
          break;
        case 6:
          anchorY = (-screenHeight - popupHeight) / 2;
          break;
        default:
          Log.w("AdsUnity", "Attempted to position ad with invalid ad position. "
              + "Using default bottom vertical position.");
          anchorY = -popupHeight;
          break;
      }
      point = new Point(anchorX, anchorY);
    } else {
      // 未设置位置时使用偏移量
      int horizontalCenter = DisplayUtils.dp2px(context, offsetX);
      // offsetY is measured from the view's top, and subtracting the view height turns it into an
      // offset from the bottom anchor. Example: offsetY 50 dp at density 2 on a 1920 px view gives
      // 100 - 1920 = -1820.
      int verticalOffset = DisplayUtils.dp2px(context, offsetY) - view.getHeight();
      point = new Point(horizontalCenter, verticalOffset);
    }
    return point;
  }

  /**
   * Static accessors that let HidePopupTask and UpdatePopupTask read the helper's state.
   */
  public static NathBannerAds getBannerAd(BannerPopupHelper helper) {
    return helper.bannerAd;
  }

  public static PopupWindow getPopupWindow(BannerPopupHelper helper) {
    return helper.popupWindow;
  }

  public static Context getContext(BannerPopupHelper helper) {
    return helper.context;
  }

  public static Point computePosition(BannerPopupHelper helper, View view) {
    return helper.computeLocation(view);
  }
}
