/*
 * One-shot preference listener. When the saved navigation-bar height key changes, it adds that
 * height as bottom padding to the held view through SystemBarsHelper. It then unregisters itself,
 * because applyNavBarPadding adds to the existing padding on every call.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyPaddingListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final View view;

    public ApplyPaddingListener(View view) {
        super();
        this.view = view;

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        SystemBarsHelper helper = SystemBarsHelper.INSTANCE;
        if (Intrinsics.areEqual(helper.getNavBarKey(), s)) {
            helper.applyNavBarPadding(view);
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        }
    }


}
