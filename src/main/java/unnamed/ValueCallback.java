/*
 * Supplies a value for a Lottie animation property. The library fills one reused frame-info object
 * with the current frame data and asks getValue, which by default ignores that data and returns
 * the fixed value.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.LottieFrameInfo;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class ValueCallback<T> {
    public final LottieFrameInfo<T> frameInfo = new LottieFrameInfo<>();
    @Nullable
    public T value = null;

    public ValueCallback(@Nullable T value) {
        this.value = value;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    @Nullable
    public final T getValueInternal(float startFrame, float endFrame, T startValue, T endValue, float linearProgress, float interpolatedProgress, float overallProgress) {
        LottieFrameInfo<T> frameInfo = this.frameInfo;
        frameInfo.set(startFrame, endFrame, startValue, endValue, linearProgress, interpolatedProgress, overallProgress);
        return getValue(this.frameInfo);
    }

    /**
     * Subclasses can override this to compute a value from the frame info, which is overwritten on
     * every call; null is allowed.
     */
    @Nullable
    public T getValue(LottieFrameInfo<T> frameInfo) {
        return this.value;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public final void setAnimation(@Nullable BaseKeyframeAnimation<?, ?> keyframeAnimation) {
    }
}
