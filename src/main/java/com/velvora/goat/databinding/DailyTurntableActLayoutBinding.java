/*
 * Binds the daily turntable layout, exposing the GO image and the custom wheel view as fields.
 * bind requires five children: the GO image, back image, title image, background image and the
 * wheel. It throws naming the first absent one. inflate funnels into bind after optionally
 * attaching the new tree, and the instance keeps the root, the GO image and the wheel.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvora.goat.utils.dailyturntable.DailyTurntableWheelSurfView;
import com.sheep.wealth.ssab.R;

/**
 * Layout for the Daily Turntable (Wheel of Fortune).
 */
public final class DailyTurntableActLayoutBinding implements ViewBinding {
    /**
     * Root cast from the view given to bind; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /** The "GO" button. */
    @NonNull
    public final ImageView goIv;

    /** The wheel surface view. */
    @NonNull
    public final DailyTurntableWheelSurfView wheelSurfView;

    public DailyTurntableActLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView goIv,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivTitle,
            @NonNull ImageView luckyBgIv,
            @NonNull DailyTurntableWheelSurfView wheelSurfView) {
        this.rootView = rootView;
        this.goIv = goIv;
        this.wheelSurfView = wheelSurfView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DailyTurntableActLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag defers attachment to the check below, while still letting parent supply
        // layout params to the root.
        View root = inflater.inflate(R.layout.daily_turntable_act_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailyTurntableActLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup so the exception below can name whichever view was not
            // found.
            id = R.id.go_iv;
            ImageView goIv = rootView.findViewById(R.id.go_iv);
            if (goIv == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageView ivTitle = rootView.findViewById(R.id.iv_title);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.lucky_bg_iv;
            ImageView luckyBgIv = rootView.findViewById(R.id.lucky_bg_iv);
            if (luckyBgIv == null) {
                break missingId;
            }

            id = R.id.wheelSurfView;
            // The wheel must be this custom view type; the generic findViewById result is cast on
            // assignment, so a different view class at this id fails with ClassCastException
            // rather than the missing-view message.
            DailyTurntableWheelSurfView wheelSurfView = rootView.findViewById(R.id.wheelSurfView);
            if (wheelSurfView == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null views; the root cast to
            // ConstraintLayout happens here.
            return new DailyTurntableActLayoutBinding((ConstraintLayout) rootView, goIv, ivBack, ivTitle,
                    luckyBgIv, wheelSurfView);
        }
        // Converts the numeric id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
