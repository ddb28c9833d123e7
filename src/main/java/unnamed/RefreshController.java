/*
 * Control surface for a pull-to-refresh layout: it exposes the content, moves or animates the
 * spinner offset, installs a header with a height offset, changes the refresh state and resets.
 * Four of its six methods return the controller so calls can be chained.
 */
package unnamed;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshContent;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface RefreshController {

    @NonNull
    RefreshContent getRefreshContent();

    ValueAnimator animateSpinner(int spinner);

    RefreshController moveSpinner(int spinner, boolean dragging);

    RefreshController reset();

    RefreshController setHeader(@NonNull RefreshComponent header, int headerHeightOffset);

    RefreshController setState(@NonNull RefreshState state);
}
