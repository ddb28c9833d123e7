/*
 * Displays a withdraw description screen whose toolbar back button returns to the previous
 * navigation destination. The view binding lives from onCreateView to onDestroyView, and
 * onViewCreated wires the toolbar while it exists.
 */
package com.velvora.goat.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.velvora.goat.databinding.WithdrawDescFragmentBinding;
import com.bytedance.applog.tracker.Tracker;

public final class WithdrawDescFragment extends BaseNavFragment {
    public @Nullable WithdrawDescFragmentBinding binding;

    @Override
    public @NonNull View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        WithdrawDescFragmentBinding inflate = WithdrawDescFragmentBinding.inflate(layoutInflater, viewGroup, false);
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
        WithdrawDescFragmentBinding withdrawDescFragmentBinding = binding;
        if (withdrawDescFragmentBinding != null) {
            // The lambda passes this fragment so onBackClick can find its NavController.
            withdrawDescFragmentBinding.toolbar.setNavigationOnClickListener(v -> onBackClick(this, v));
        }
    }

    /**
     * The click is reported to Tracker before the back stack is popped. findNavController locates
     * the controller that hosts this fragment.
     */
    public static final void onBackClick(@NonNull WithdrawDescFragment fragment, View view) {
        Tracker.onClick(view);
        NavController findNavController = FragmentKt.findNavController(fragment);
        findNavController.popBackStack();
    }
}
