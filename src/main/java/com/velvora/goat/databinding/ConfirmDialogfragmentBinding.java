/*
 * Gives typed access to the two buttons and the title of the confirm_dialogfragment layout.
 * Callers either inflate, which creates the tree without attaching and then adds it to the parent
 * if asked, or bind an existing root. Both paths end in bind, which checks the three children in
 * order and throws on the first one absent.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.sheep.wealth.ssab.R;

/**
 * View binding for the {@code confirm_dialogfragment} layout.
 */
public final class ConfirmDialogfragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given root to this type.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /** The cancel button. */
    @NonNull
    public final MaterialButton btnCancel;

    /** The confirm button. */
    @NonNull
    public final MaterialButton btnOk;

    @NonNull
    public final TextView title;

    public ConfirmDialogfragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnCancel,
            @NonNull MaterialButton btnOk,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmDialogfragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.confirm_dialogfragment, parent, false);
        // A true flag dereferences parent, so a null parent works only with attachToParent false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmDialogfragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in field order; if both buttons were absent the message would name
            // btn_cancel, since the block is left at the first null.
            id = R.id.btn_cancel;
            MaterialButton btnCancel = rootView.findViewById(R.id.btn_cancel);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            MaterialButton btnOk = rootView.findViewById(R.id.btn_ok);
            if (btnOk == null) {
                break missingId;
            }

            // The title id comes from another package's R class rather than the app's own.
            id = cn.udesk.R.id.title;
            TextView title = rootView.findViewById(cn.udesk.R.id.title);
            if (title == null) {
                break missingId;
            }

            // Reached only after all three lookups return views; the root is cast to
            // ConstraintLayout here.
            return new ConfirmDialogfragmentBinding((ConstraintLayout) rootView, btnCancel, btnOk, title);
        }
        // id still holds the last value assigned, which is the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
