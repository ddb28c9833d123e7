/*
 * Shows a short confirmation popup after a withdraw and closes it on its own. Companion.show2
 * creates a new instance and shows it under the given tag. onViewCreated schedules a dismissal on
 * the root view three seconds later, and onDestroyView releases the binding.
 */
package com.velvora.goat.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.velvora.goat.databinding.WiithdrawOkDailogfragmentBinding;
import com.velvora.goat.utils.base.BaseDialogFragment;

public final class WithdrawOkDailogFragment extends BaseDialogFragment {

    /**
     * Only set between onCreateView and onDestroyView.
     */
    public @Nullable WiithdrawOkDailogfragmentBinding binding;

    /**
     * Handed to BaseDialogFragment by the getters below; by default the dialog fills the window
     * and centers.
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

    @Override
    public @NonNull View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        WiithdrawOkDailogfragmentBinding inflate = WiithdrawOkDailogfragmentBinding.inflate(layoutInflater, viewGroup, false);
        binding = inflate;
        return inflate.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        ViewGroup root;
        super.onViewCreated(view, bundle);
        WiithdrawOkDailogfragmentBinding wiithdrawOkDailogfragmentBinding = binding;
        if (wiithdrawOkDailogfragmentBinding != null && (root = wiithdrawOkDailogfragmentBinding.getRoot()) != null) {
            // The dialog closes 3000 ms after its view is created, by a task posted on the root
            // view.
            root.postDelayed(() -> dismissDelayed(this), 3000);
        }
    }

    public static final void dismissDelayed(@NonNull final WithdrawOkDailogFragment fragment) {
        // dismissAllowingStateLoss is used because the timer can fire after the activity has saved
        // its state, when a plain dismiss would throw.
        fragment.dismissAllowingStateLoss();
    }

    public static final class Companion {
        // Uses the default tag when bit 1 of mask is set
        public static void show2$default(Companion companion, FragmentManager fragmentManager, String str, int mask, Object marker) {
            // Example: mask 2 or 3 shows the dialog under "WithdrawOkDailogFragment_default_tag",
            // while mask 0 or 1 keeps str. The marker argument is ignored.
            companion.show2(fragmentManager, (mask & 2) != 0 ? "WithdrawOkDailogFragment_default_tag" : str);
        }

        public static void show2(@NonNull FragmentManager fragmentManager, @NonNull String str) {
            new WithdrawOkDailogFragment().show(fragmentManager, str);
        }
    }
}
