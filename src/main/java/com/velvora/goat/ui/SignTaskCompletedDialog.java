/*
 * Shows the reward popup that follows a completed sign-in. Companion.show builds the fragment,
 * stores the amount and the beforeNight flag in fields, then shows it under the given tag.
 * onCreateView inflates the binding, onViewCreated fills the texts from those two fields and wires
 * both buttons, and onDestroyView drops the binding so no view is held after teardown. Back and
 * outside taps cannot cancel the dialog, so only the two buttons close it.
 */
package com.velvora.goat.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.velvora.goat.databinding.SigntaskcompletedDialogBinding;
import com.velvora.goat.utils.base.BaseDialogFragment;
import com.bytedance.applog.tracker.Tracker;
import com.sheep.wealth.ssab.R;

import unnamed.ScoreFormatter;

/**
 * 签到完成后弹窗
 */
public final class SignTaskCompletedDialog extends BaseDialogFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; it is only read in between, and a null
     * check still guards that read.
     */
    public @Nullable SigntaskcompletedDialogBinding binding;
    public double amount;
    public boolean beforeNight;
    /**
     * Handed to BaseDialogFragment through getWidth, getHeight and getGravity below; by default
     * the dialog fills the window and centers its content.
     */
    public int width = ViewGroup.LayoutParams.MATCH_PARENT;
    public int height = ViewGroup.LayoutParams.MATCH_PARENT;
    public int gravity = Gravity.CENTER;

    public static final Companion Companion = new Companion();

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getGravity() {
        return gravity;
    }

    public final double getAmount() {
        return amount;
    }

    public final void setAmount(double d) {
        amount = d;
    }

    public final boolean isBeforeNight() {
        return beforeNight;
    }

    public final void setBeforeNight(boolean beforeNight) {
        this.beforeNight = beforeNight;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        SigntaskcompletedDialogBinding inflate = SigntaskcompletedDialogBinding.inflate(layoutInflater, viewGroup, false);
        binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // With both switches off, the only ways out are tvBt and ivClose, each of which
            // dismisses.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        SigntaskcompletedDialogBinding signtaskcompletedDialogBinding = binding;
        if (signtaskcompletedDialogBinding != null) {
            // When beforeNight is true, tvHint2 and the button take the before strings and tvHint1
            // stays as the layout declares it. When it is false, tvHint1 is made visible and all
            // three texts switch to the after strings.
            if (isBeforeNight()) {
                signtaskcompletedDialogBinding.tvHint2.setText(getString(R.string.sign_ok_dialog_hint2_before));
                signtaskcompletedDialogBinding.tvBt.setText(getString(R.string.come_night));
            } else {
                signtaskcompletedDialogBinding.tvHint1.setVisibility(View.VISIBLE);
                signtaskcompletedDialogBinding.tvHint1.setText(getString(R.string.sign_ok_dialog_hint1_after));
                signtaskcompletedDialogBinding.tvHint2.setText(getString(R.string.sign_ok_dialog_hint2_after));
                signtaskcompletedDialogBinding.tvBt.setText(getString(R.string.come_night_after));
            }
            // The amount goes through ScoreFormatter with a second argument of 0, the same call
            // the welfare completion dialog makes.
            signtaskcompletedDialogBinding.tvCoinAward.setText(ScoreFormatter.format(getAmount(), 0));
            signtaskcompletedDialogBinding.tvBt.setOnClickListener(view1 -> onDismissClick(this, view1));
            signtaskcompletedDialogBinding.ivClose.setOnClickListener(view2 -> onCloseClick(this, view2));
        }
    }

    /**
     * Both buttons behave the same: the click is reported to Tracker, then the dialog is dismissed
     * if it still exists. getDialog can be null once the fragment is torn down.
     */
    public static final void onDismissClick(@NonNull final SignTaskCompletedDialog fragment, View view) {
        Tracker.onClick(view);
        Dialog dialog = fragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Same steps as onDismissClick, kept as a separate handler for the close icon.
     */
    public static final void onCloseClick(@NonNull final SignTaskCompletedDialog fragment, View view) {
        Tracker.onClick(view);
        Dialog dialog = fragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static final class Companion {
        // Uses the default tag when bit 0 of mask is set
        public static void show$default(Companion companion, String tag, FragmentManager fragmentManager, double amount, boolean beforeNight, int mask, Object marker) {
            // Example: mask 1 shows the dialog under "WelfareTaskCompletedDialog_tag" whatever tag
            // is passed, while mask 0 keeps the caller's tag. The marker argument is not read.
            companion.show((mask & 1) != 0 ? "WelfareTaskCompletedDialog_tag" : tag, fragmentManager, amount, beforeNight);
        }

        /**
         * Amount and beforeNight are set before show, so both are in place when onViewCreated
         * reads them once while building the view.
         */
        public static void show(@NonNull String tag, @NonNull FragmentManager fragmentManager, double amount, boolean beforeNight) {
            SignTaskCompletedDialog signTaskCompletedDialog = new SignTaskCompletedDialog();
            signTaskCompletedDialog.setAmount(amount);
            signTaskCompletedDialog.setBeforeNight(beforeNight);
            signTaskCompletedDialog.show(fragmentManager, tag);
        }
    }
}
