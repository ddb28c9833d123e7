/*
 * Shared, stateless insets listener. It hands each dispatch to SystemBarsHelper.onApplyInsets,
 * which stores the status and navigation bar sizes, and returns the insets unchanged so they are
 * not consumed.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    public static final InsetsListener INSTANCE = new InsetsListener();

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsetsCompat) {
        SystemBarsHelper.onApplyInsets(v, windowInsetsCompat);
        return windowInsetsCompat;
    }
}
