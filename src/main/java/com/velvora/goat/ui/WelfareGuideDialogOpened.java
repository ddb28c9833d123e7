/*
 * Shows a guide popup with an award amount and one button that leads to the withdraw screen.
 * Companion.show builds the fragment, keeps the amount both in a field and in the arguments
 * bundle, and attaches a click listener. That listener dismisses the dialog and navigates to
 * withdrawFragment with "新手任务" as the from argument. onViewCreated either fills the view and wires
 * the button to the listener, or, when the listener is missing, closes itself and shows a fresh
 * copy through Companion.show so a listener exists again. onDestroyView drops the binding.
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
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.velvora.goat.api.RichOXManager;
import com.velvora.goat.databinding.WelfareguidedialogOpenedBinding;
import com.velvora.goat.utils.base.BaseDialogFragment;
import com.bytedance.applog.tracker.Tracker;
import com.sheep.wealth.ssab.R;

import unnamed.ScoreFormatter;

public final class WelfareGuideDialogOpened extends BaseDialogFragment {

    public @Nullable WelfareguidedialogOpenedBinding binding;
    /**
     * Read by onViewCreated for display; a recreated copy gets its value back from the "amount"
     * argument instead.
     */
    public double amount;
    /**
     * Held in a field, so it does not survive recreation of the fragment; the amount is also kept
     * in arguments, so a recreated copy can show the dialog again.
     */
    public @Nullable View.OnClickListener clickListener;
    /**
     * Handed to BaseDialogFragment through the getters below; the default is the full window,
     * centered.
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

    public final @Nullable View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final void setClickListener(@Nullable View.OnClickListener onClickListener) {
        clickListener = onClickListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        WelfareguidedialogOpenedBinding inflate = WelfareguidedialogOpenedBinding.inflate(layoutInflater, viewGroup, false);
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
        if (clickListener == null) {
            // Recreated (rotation, process restore) without the listener: reopen through show.
            dismiss();
            // The NavController comes from the activity's NavHostFragment with id navHostFragment,
            // because the listener that held the original controller is gone.
            NavHostFragment navHost = (NavHostFragment) requireActivity().getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
            // The new copy reuses this fragment's tag and parent FragmentManager. It reads
            // "amount" from the arguments, which Companion.show always sets.
            Companion.show(requireArguments().getDouble("amount"), navHost.getNavController(), getParentFragmentManager(), getTag());
            // Returning here skips the binding setup; the replacement copy does that in its own
            // onViewCreated.
            return;
        }
        WelfareguidedialogOpenedBinding welfareguidedialogOpenedBinding = binding;
        if (welfareguidedialogOpenedBinding != null) {

            // Each tap goes through onButtonClick, which reports it and then calls clickListener.
            welfareguidedialogOpenedBinding.tvWithdrawBt.setOnClickListener(v -> onButtonClick(this, v));

            // The amount is first passed through RichOXManager.convertAmount with the current
            // currency name, then formatted with a second argument of 2.
            welfareguidedialogOpenedBinding.tvCoinAward.setText(ScoreFormatter.format(RichOXManager.INSTANCE.convertAmount(RichOXManager.INSTANCE.getCurrencyName(), Double.valueOf(getAmount())), 2));

        }
    }

    /**
     * The null check covers a listener cleared through setClickListener(null).
     */
    public static final void onButtonClick(@NonNull final WelfareGuideDialogOpened fragment, View view) {
        Tracker.onClick(view);
        View.OnClickListener listener = fragment.getClickListener();
        if (listener != null) {
            listener.onClick(view);
        }
    }

    public static final class Companion {
        // Uses the default tag when bit 3 of mask is set
        public static void show$default(Companion companion, double amount, NavController navController, FragmentManager fragmentManager, String tag, int mask, Object marker) {
            // Example: mask 8 or 9 uses "WelfareGuideDialogOpened_tag", while mask 7 keeps the
            // passed tag. The marker argument is ignored.
            companion.show(amount, navController, fragmentManager, (mask & 8) != 0 ? "WelfareGuideDialogOpened_tag" : tag);
        }

        public static void show(double amount, @NonNull final NavController navController, @NonNull FragmentManager fragmentManager, @NonNull String tag) {
            WelfareGuideDialogOpened welfareGuideDialogOpened = new WelfareGuideDialogOpened();
            welfareGuideDialogOpened.setAmount(amount);
            Bundle arguments = new Bundle();
            // Stored in the arguments as well as the field, so the recreation path in
            // onViewCreated can read it back.
            arguments.putDouble("amount", amount);
            welfareGuideDialogOpened.setArguments(arguments);
            // The lambda captures navController and the new fragment, so the click needs no lookup
            // of its own.
            welfareGuideDialogOpened.setClickListener(view -> navigateToWithdraw(welfareGuideDialogOpened, navController, view));
            welfareGuideDialogOpened.show(fragmentManager, tag);
        }

        public static final void navigateToWithdraw(
                @NonNull final WelfareGuideDialogOpened this_run,
                @NonNull final NavController navi, View v) {
            // The dialog is dismissed first, and only then is navigate called.
            Tracker.onClick(v);
            Dialog dialog = this_run.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
            NavController navController = navi;
            // The from value is built with the Builder and passed to navigate as a Bundle through
            // toBundle.
            WithdrawFragmentArgs withdrawFragmentArgs = new WithdrawFragmentArgs.Builder("新手任务").build();
            navController.navigate(R.id.withdrawFragment, withdrawFragmentArgs.toBundle(), null);
        }
    }
}
