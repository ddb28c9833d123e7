/*
 * Shows a health-advice splash with the two texts passed to `start`. It blocks the back key and
 * finishes itself after 3 seconds. It notifies `GameComplianceManager` on creation and, when
 * finishing, reports a stop exactly once. The stop can come from `onStop` or, as a fallback, from
 * `onDestroy`, with `stoppedReported` shared between the two.
 */
package com.fenvitro.unified.antiaddiction.internal.manger.gamecompliance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.applog.tracker.Tracker;
import com.fenvitro.unified.antiaddiction.R;

import unnamed.GameComplianceManager;
import unnamed.Logger;

/**
 * 健康游戏忠告窗口，3 秒后自动关闭
 */
public class HealthGameActivity extends Activity {
    public TextView adviceView;
    public TextView infoView;

    public String splashAdvice;
    public String splashInfo;

    /**
     * Set by whichever of `onStop` or `onDestroy` reports first, so `onHealthGameStopped` is
     * called at most once per instance.
     */
    private boolean stoppedReported;

    public static void start(Context context, String splashAdvice, String splashInfo) {
        Logger.info("HealthGameActivity", "start");
        Intent intent = new Intent(context, HealthGameActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("splash_advice", splashAdvice);
        intent.putExtra("splash_info", splashInfo);
        context.startActivity(intent);
    }

    public final void bindViews() {
        adviceView = (TextView) findViewById(R.id.health_game_advice);
        infoView = (TextView) findViewById(R.id.health_game_info);

        adviceView.setText(splashAdvice);
        infoView.setText(splashInfo);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_game);

        splashAdvice = getIntent().getStringExtra("splash_advice");
        splashInfo = getIntent().getStringExtra("splash_info");

        bindViews();

        GameComplianceManager.INSTANCE.onHealthGameCreated();
        // This 3000 ms timer on the main looper is the only place the activity finishes itself,
        // since the back key is ignored.
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.info("HealthGameActivity", "Show time out.");
                finish();
            }
        }, 3000L);
    }

    @Override
    public void onStop() {
        if (isFinishing()) {
            // The flag is set before the callback, so `onDestroy` will not report again.
            stoppedReported = true;
            GameComplianceManager.INSTANCE.onHealthGameStopped();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // A fallback for a finish whose `onStop` did not report.
        if (isFinishing() && !stoppedReported) {
            stoppedReported = true;
            GameComplianceManager.INSTANCE.onHealthGameStopped();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

}
