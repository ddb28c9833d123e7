/*
 * Shows an age-rating dialog with an icon and a tip text. `start` packs the age and text into an
 * intent, and `onCreate` reads them back. `onCreate` then sizes the window, binds the views, picks
 * the icon and notifies `GameComplianceManager`. The confirm button only finishes the activity.
 * The stop is reported to the manager only when the activity is actually finishing.
 */
package com.fenvitro.unified.antiaddiction.internal.manger.gamecompliance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.applog.tracker.Tracker;
import com.fenvitro.unified.antiaddiction.R;

import unnamed.DisplayUtils;
import unnamed.GameComplianceManager;
import unnamed.Logger;

/**
 * 游戏年龄适宜性提醒窗口
 */
public class AgeTipsActivity extends Activity {

    public ImageView ageTipsIcon;
    public TextView descriptionView;

    public int age;
    public String ageTips;

    /**
     * Adds `FLAG_ACTIVITY_NEW_TASK` so callers can launch it from a non-activity context. The
     * extra keys must match the ones read in `onCreate`.
     */
    public static void start(Context context, int age, String ageTips) {
        Logger.info("AgeTipsActivity", "start");
        Intent intent = new Intent(context, AgeTipsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("age", age);
        intent.putExtra("age_tips", ageTips);
        context.startActivity(intent);
    }

    /**
     * Only 8 and 12 have their own icon; 16 and every other value fall to the 16 icon, so age 10
     * or -1 shows `age_tips_16`. It uses the views found by `initViews`, so it must run after it.
     */
    public final void showAgeTips() {
        switch (age) {
            case 8:
                ageTipsIcon.setImageResource(R.drawable.age_tips_8);
                break;
            case 12:
                ageTipsIcon.setImageResource(R.drawable.age_tips_12);
                break;
            case 16:
            default:
                ageTipsIcon.setImageResource(R.drawable.age_tips_16);
                break;
        }
        // A missing `age_tips` extra leaves `ageTips` null, which shows an empty description.
        descriptionView.setText(ageTips);

    }

    public final void initViews() {
        ageTipsIcon = (ImageView) findViewById(R.id.age_tips_icon);
        descriptionView = (TextView) findViewById(R.id.description);

        Button cancel = (Button) findViewById(R.id.btn_confirm);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                finish();
            }
        });
    }

    /**
     * The width is the screen width minus 32dp, leaving a 16dp margin each side. For example, a
     * 1080px screen at density 3 loses 96px and gets 984px.
     */
    public final void adjustWindowLayout() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        int padding = DisplayUtils.dp2px(this, 32);
        attributes.width = DisplayUtils.getScreenWidth(this) - padding;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age_tips);

        // The default of 16 matches the default icon branch in `showAgeTips`.
        age = getIntent().getIntExtra("age", 16);
        ageTips = getIntent().getStringExtra("age_tips");

        adjustWindowLayout();
        initViews();
        showAgeTips();

        GameComplianceManager.INSTANCE.onAgeTipsCreated();
    }

    @Override
    public void onStop() {
        // A stop caused by backgrounding is not reported; only a stop on the way to closing tells
        // the manager the dialog is gone.
        if (isFinishing()) {
            GameComplianceManager.INSTANCE.onAgeTipsStopped();
        }
        super.onStop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is forwarded to `Tracker` first; the return value still comes from `super`,
        // so tracking does not change how the touch is handled.
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

}
