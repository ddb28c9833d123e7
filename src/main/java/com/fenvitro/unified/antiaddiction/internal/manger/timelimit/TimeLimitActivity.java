package com.fenvitro.unified.antiaddiction.internal.manger.timelimit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.fenvitro.unified.antiaddiction.R;
import com.fenvitro.unified.antiaddiction.api.timelimit.TimeLimit;
import com.fenvitro.unified.antiaddiction.internal.manger.realname.RealNameActivity;

import unnamed.Logger;

/**
 * The play-time limit page. With time left it only warns; with none left (timeToLimit 0) Back is
 * blocked and leaving ends every screen of the app. A tourist may verify from here.
 */
public class TimeLimitActivity extends Activity {
    public static boolean isShowing = false;

    public long timeToLimit;

    public static void start(Context context, TimeLimit timeLimit) {
        Logger.info("TimeLimitActivity", "start " + timeLimit);
        isShowing = true;
        Intent intent = new Intent(context.getApplicationContext(), TimeLimitActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("reason", timeLimit.getReason());
        intent.putExtra("time_to_limit", timeLimit.getTimeToLimit());
        intent.putExtra("desc", timeLimit.getLimitTip().getDesc());
        context.getApplicationContext().startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_limit);
        setFinishOnTouchOutside(false);
        timeToLimit = getIntent().getLongExtra("time_to_limit", 0);
        int reason = getIntent().getIntExtra("reason", 0);
        ((TextView) findViewById(R.id.time_limit_tip)).setText(getIntent().getStringExtra("desc"));

        Button realName = findViewById(R.id.btn_realname);
        realName.setVisibility(reason == 1 ? View.VISIBLE : View.GONE);
        realName.setOnClickListener(v -> {
            RealNameActivity.start(this, 3);
            finish();
        });
        findViewById(R.id.btn_exit).setOnClickListener(v -> {
            finish();
            if (timeToLimit == 0) {
                ActivityUtils.finishAllActivities();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (timeToLimit > 0) {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        isShowing = false;
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isShowing = false;
    }
}
