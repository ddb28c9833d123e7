/*
 * Draws a twelve-spoke loading spinner that turns in 30-degree jumps. A repeating int animator
 * drives it: start registers this object for updates, and each update snaps rotationAngle to a
 * multiple of 30 and invalidates. draw rebuilds the spoke path only when the bounds change, then
 * stamps it twelve times around the centre.
 */
package unnamed;

import com.scwang.smart.drawable.PaintDrawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class LoadingSpinnerDrawable extends PaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public ValueAnimator animator;
    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public int rotationAngle = 0;
    public Path path = new Path();

    public LoadingSpinnerDrawable() {
        // The value runs from 30 to 3600 over 10000 ms, which is about 119 thirty-degree steps, so
        // one step lands roughly every 84 ms.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(-1);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int w = bounds.width();
        int h = bounds.height();
        // Spoke half-thickness is w/22 with a floor of 1 px, e.g. a width of 220 px gives 10.
        final float dotR = Math.max(1.0F, w / 22F);

        if (cachedWidth != w || cachedHeight != h) {
            path.reset();
            path.addCircle(w - dotR, h / 2F, dotR, Path.Direction.CW);
            path.addRect(w - 5 * dotR, h / 2F - dotR, w - dotR, h / 2F + dotR, Path.Direction.CW);
            path.addCircle(w - 5 * dotR, h / 2F, dotR, Path.Direction.CW);
            cachedWidth = w;
            cachedHeight = h;
        }
        canvas.save();
        canvas.rotate(rotationAngle, w / 2f, h / 2f);
        for (int i = 0; i < 12; i++) {
            // Alpha starts at 85 and rises by 17 per spoke, which makes the fading tail.
            mPaint.setAlpha((i + 5) * 17);
            canvas.rotate(30, w / 2f, h / 2f);
            canvas.drawPath(path, mPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        //每30°旋转一次画布
        rotationAngle = 30 * ((Integer) animation.getAnimatedValue() / 30);
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Listeners are removed here, so start adds this object again.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
