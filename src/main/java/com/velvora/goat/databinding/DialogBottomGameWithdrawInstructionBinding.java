/*
 * Binds a layout with no required children, so the binding holds just its LinearLayout root.
 * inflate creates the tree unattached, adds it to the parent when asked, and delegates to bind.
 * bind only checks that the root is non-null and casts it.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sheep.wealth.ssab.R;

import java.util.Objects;

/**
 * Bottom dialog explaining how to withdraw money from games.
 */
public final class DialogBottomGameWithdrawInstructionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public DialogBottomGameWithdrawInstructionBinding(
            @NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomGameWithdrawInstructionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_bottom_game_withdraw_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomGameWithdrawInstructionBinding bind(@NonNull View rootView) {
        // A null view throws NullPointerException with the message rootView before the cast is
        // attempted.
        Objects.requireNonNull(rootView, "rootView");
        // A root that is not a LinearLayout fails here with ClassCastException.
        return new DialogBottomGameWithdrawInstructionBinding((LinearLayout) rootView);
    }
}
