/*
 * Makes an activity draw edge to edge and pads views so content clears the status and navigation
 * bars. setupFullscreen stores a shared insets controller and keeps the status bar light on each
 * decor insets dispatch. bindInsets attaches a listener that saves the nonzero bar heights to the
 * "systemUI" preferences, and the apply methods read those saved heights to add padding. When the
 * navigation height has not been saved yet, a one-shot preference listener applies the bottom
 * padding once the value arrives.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SystemBarsHelper {

    public final static String navBarKey = "navBar";
    public final static String statusBarKey = "statusBar";

    /**
     * Set by setupFullscreen; onControllableInsetsChanged requires it to be non-null.
     */
    public static WindowInsetsControllerCompat controller;

    public static final SystemBarsHelper INSTANCE = new SystemBarsHelper();

    /**
     * Runs on each decor insets dispatch. It turns light status bar appearance back on whenever
     * the controller reports it off, and passes the insets through untouched.
     */
    public static final WindowInsets onControllableInsetsChanged(View v, WindowInsets insets) {
        Log.d("conssss","addOnControllableInsetsChangedListener");
        SystemBarsHelper helper = INSTANCE;
        WindowInsetsControllerCompat controller = helper.getController();
        Intrinsics.checkNotNull(controller);
        if (!controller.isAppearanceLightStatusBars()){
            helper.getController().setAppearanceLightStatusBars(true);
        }

        return insets;
    }

    /**
     * Zero heights are skipped, so a dispatch that arrives before the bars are measured cannot
     * overwrite a saved value with 0. Once both heights are nonzero, the listener is removed from
     * this view and later dispatches stop writing. A change to the navBar key is what wakes
     * ApplyPaddingListener.
     */
    public static final WindowInsetsCompat saveInsets(View v, WindowInsetsCompat insets) {
        int statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        int navBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        SystemBarsHelper helper = INSTANCE;
        Context context = v.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "v.context");
        SharedPreferences.Editor editor = helper.getPrefs(context).edit();
        if (statusBar != 0) {
            editor.putInt(helper.getStatusBarKey(), statusBar);
        }
        if (navBar != 0) {
            editor.putInt(helper.getNavBarKey(), navBar);
        }
        if (statusBar != 0 && navBar != 0) {
            ViewCompat.setOnApplyWindowInsetsListener(v, null);
        }
        editor.apply();
        return insets;
    }

    /**
     * Adds to the current bottom padding rather than replacing it, so calling it twice pads twice.
     * With no saved height, it reads the navigation inset of a newly built WindowInsetsCompat
     * instead.
     */
    public static void applyNavBarPadding(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        int paddingBottom;
        Context applicationContext = v.getContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "v.context");
        int navBarHeight = INSTANCE.getPrefs(applicationContext).getInt(navBarKey, 0);
        if (navBarHeight == 0) {
            paddingBottom = new WindowInsetsCompat.Builder().build().getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        } else {
            paddingBottom = navBarHeight;
        }
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom() + paddingBottom);
    }

    /**
     * Same rule for the top edge. Example: existing top padding of 40 px plus a saved status
     * height of 63 px gives 103 px.
     */
    public static void applyStatusBarPadding(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        int paddingTop;
        Context applicationContext = v.getContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "v.context");
        int statusBarHeight = INSTANCE.getPrefs(applicationContext).getInt(statusBarKey, 0);
        if (statusBarHeight == 0) {
            paddingTop = new WindowInsetsCompat.Builder().build().getInsets(WindowInsetsCompat.Type.statusBars()).top;
        } else {
            paddingTop = statusBarHeight;
        }
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop() + paddingTop, v.getPaddingRight(), v.getPaddingBottom());
    }


    public final WindowInsetsControllerCompat getController() {
        return controller;
    }

    public final String getNavBarKey() {
        return navBarKey;
    }

    public final String getStatusBarKey() {
        return statusBarKey;
    }

    /**
     * Must run before onControllableInsetsChanged can fire, because it stores the controller that
     * method dereferences. Color 0 is fully transparent, and setDecorFitsSystemWindows(false) lets
     * content draw behind the bars, which is why views need the padding this class applies.
     */
    public static void setupFullscreen(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Window window = activity.getWindow();
        window.setStatusBarColor(0);
        WindowCompat.setDecorFitsSystemWindows(window, false);
        SystemBarsHelper helper = INSTANCE;
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        Intrinsics.checkNotNull(controller);
        controller.setAppearanceLightStatusBars(true);
        controller.setAppearanceLightNavigationBars(true);
        Unit unit = Unit.INSTANCE;
        helper.setController(controller);
        activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(SystemBarsHelper::onApplyDecorInsets);
    }

    /**
     * Attaches the saving listener first so the heights get stored. If the navigation height is
     * already saved, it pads now; otherwise it defers to ApplyPaddingListener, which pads once
     * when the key changes. Only the bottom edge is handled here; the top edge needs
     * fitSystemBars.
     */
    public static void bindInsets(View v, boolean navBar) {
        Intrinsics.checkNotNullParameter(v, "v");
        ViewCompat.setOnApplyWindowInsetsListener(v, InsetsListener.INSTANCE);
        if (navBar){
            Context context = v.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "v.context");
            SharedPreferences prefs = INSTANCE.getPrefs(context);
            if (prefs.getInt(INSTANCE.getNavBarKey(),0)!=0){
                applyNavBarPadding(v);
            }else {
                // Apply the padding once the navigation bar height has been saved
                ApplyPaddingListener applyPaddingListener = new ApplyPaddingListener(v);

                prefs.registerOnSharedPreferenceChangeListener(applyPaddingListener);
            }
        }
    }


    /** Pads the view below the status bar. */
    public static void fitSystemBars(View v) {
        applyStatusBarPadding(v);
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE. All saved heights live in this one file, shared by every
     * view and activity of the app.
     */
    public final SharedPreferences getPrefs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = context.getSharedPreferences("systemUI", 0);
        Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere\u2026I\", Context.MODE_PRIVATE)");
        return prefs;
    }



    public final void setController(WindowInsetsControllerCompat controller) {
        SystemBarsHelper.controller = controller;
    }

    /**
     * Adapter target for InsetsListener.
     */
    public static WindowInsetsCompat onApplyInsets(View v, WindowInsetsCompat insets) {
        saveInsets(v, insets);
        return insets;
    }

    /**
     * Method-reference target set on the decor view in setupFullscreen.
     */
    public static WindowInsets onApplyDecorInsets(View v, WindowInsets insets) {
        onControllableInsetsChanged(v, insets);
        return insets;
    }
}
