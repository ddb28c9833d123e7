/*
 * Bottom sheet dialog that shows the withdraw instructions layout. It adds no listeners or data,
 * so everything it shows comes from the inflated layout. The binding is held only while the view
 * exists.
 */
package com.velvora.goat.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvora.goat.databinding.DialogBottomGameWithdrawInstructionBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class GameWithDrawInstructionDialog extends BottomSheetDialogFragment {

    public DialogBottomGameWithdrawInstructionBinding binding;

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle savedInstanceState) {
        binding = DialogBottomGameWithdrawInstructionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the view tree be freed while the dialog fragment object may
        // still be kept.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
