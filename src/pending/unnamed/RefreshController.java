package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface RefreshController {

    @NonNull
    RefreshContent getRefreshContent();

    ValueAnimator animateSpinner(int spinner);

    RefreshController moveSpinner(int spinner, boolean dragging);

    RefreshController reset();

    RefreshController setHeader(@NonNull RefreshElement header, int headerHeightOffset);

    RefreshController setState(@NonNull RefreshState state);
}
