/*
 * Shows a brief reward popup after a welfare task, then hands off to an animation started by
 * broadcast. Companion.show stores the amount, the hint text and an optional dismiss listener on a
 * new fragment and shows it. onViewCreated displays the hint and amount and records the window
 * position of the starCoin view. Two seconds later it broadcasts that position with the action
 * "welfare_task_start_anim" and dismisses the dialog, and onDismiss then forwards to the stored
 * listener. No click handler is set here and the user cannot cancel the dialog, so the timer is
 * what closes it.
 */
package com.velvora.goat.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.velvora.goat.databinding.WelfaretaskcompletedDialogBinding;
import com.velvora.goat.utils.base.BaseDialogFragment;

import unnamed.ScoreFormatter;

/**
 * 福利任务完成后弹窗
 */
public final class WelfareTaskCompletedDialog extends BaseDialogFragment {

    public @Nullable WelfaretaskcompletedDialogBinding binding;
    public double amount;
    /**
     * Starts empty so tvHint never receives null; setHint replaces it.
     */
    public @NonNull String hint = "";
    public int width = ViewGroup.LayoutParams.MATCH_PARENT;
    public int height = ViewGroup.LayoutParams.MATCH_PARENT;
    public int gravity = Gravity.CENTER;
    /**
     * Optional; only Companion.show sets it, and the value passed there may be null.
     */
    private @Nullable DialogInterface.OnDismissListener dismissListener;

    public static final Companion Companion = new Companion();

    /**
     * Static setters on the instance, called by Companion.show before the dialog is shown.
     */
    public static final void setAmount(@NonNull WelfareTaskCompletedDialog welfareTaskCompletedDialog, double d) {
        welfareTaskCompletedDialog.amount = d;
    }

    public static final void setHint(@NonNull WelfareTaskCompletedDialog welfareTaskCompletedDialog, @NonNull String str) {
        welfareTaskCompletedDialog.hint = str;
    }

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

    @Override
    public @NonNull View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        WelfaretaskcompletedDialogBinding inflate = WelfaretaskcompletedDialogBinding.inflate(layoutInflater, viewGroup, false);
        binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        // The base handling runs first, then the caller's listener gets the same DialogInterface.
        super.onDismiss(dialogInterface);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialogInterface);
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        final Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        WelfaretaskcompletedDialogBinding welfaretaskcompletedDialogBinding = binding;
        if (welfaretaskcompletedDialogBinding != null) {
            // Shared between the two posted tasks: the first writes the coin position and the
            // delayed one reads it. Both entries stay 0 if the first has not run.
            final int[] coinViewLoc = new int[2];
            welfaretaskcompletedDialogBinding.tvHint.setText(hint);
            welfaretaskcompletedDialogBinding.tvCoinAward.setText(ScoreFormatter.format(amount, 0));
            // Posting defers the read until the view has been laid out, so getLocationInWindow
            // reports the laid-out position.
            welfaretaskcompletedDialogBinding.starCoin.post(() -> {
                welfaretaskcompletedDialogBinding.starCoin.getLocationInWindow(coinViewLoc);
            });

            // 2000 ms after the view is set up, the broadcast and the dismiss run together, so the
            // dialog stays up for about two seconds.
            welfaretaskcompletedDialogBinding.tvCoinAward.postDelayed(() -> {
                Log.d("WelfareTask", "coinViewLoc[0] = " + coinViewLoc[0] + " coinViewLoc[1] = " + coinViewLoc[1]);
                Intent intent = new Intent();
                // Example: a coin drawn at window position (120, 640) is sent as startX 120 and
                // startY 640, both as int extras.
                intent.putExtra("startX", coinViewLoc[0]);
                intent.putExtra("startY", coinViewLoc[1]);
                intent.setAction("welfare_task_start_anim");

                // getContext is null once the fragment is detached. In that case no broadcast is
                // sent, but the dialog is still dismissed if present.
                Context context = getContext();
                if (context != null) {
                    context.sendBroadcast(intent);
                }
                Dialog currentDialog = getDialog();
                if (currentDialog != null) {
                    currentDialog.dismiss();
                }
            }, 2000L);
        }
    }

    public static final class Companion {
        // Uses the default tag when bit 0 of mask is set
        public static void show$default(Companion companion, String tag, FragmentManager fragmentManager, double amount, String hint, DialogInterface.OnDismissListener onDismissListener, int mask, Object marker) {
            // Example: mask 1 replaces tag with "WelfareTaskCompletedDialog_tag", while mask 0
            // keeps it. The marker argument is unused.
            companion.show((mask & 1) != 0 ? "WelfareTaskCompletedDialog_tag" : tag, fragmentManager, amount, hint, onDismissListener);
        }

        public static void show(@NonNull String tag, @NonNull FragmentManager fragmentManager, double amount, @NonNull String hint, DialogInterface.OnDismissListener onDismissListener) {
            WelfareTaskCompletedDialog dialog = new WelfareTaskCompletedDialog();
            WelfareTaskCompletedDialog.setAmount(dialog, amount);
            WelfareTaskCompletedDialog.setHint(dialog, hint);
            // Assigned directly because the field is private and has no setter.
            dialog.dismissListener = onDismissListener;
            dialog.show(fragmentManager, tag);
        }
    }
}
