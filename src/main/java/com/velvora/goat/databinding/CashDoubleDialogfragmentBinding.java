/*
 * Wraps the views of the cash_double_dialogfragment layout so callers reach them as typed fields
 * instead of repeated lookups. inflate builds the view tree unattached, adds it to the parent when
 * asked, then hands it to bind. bind finds each required child by id, and either returns a binding
 * holding them or throws an exception naming the first id it could not find. The constructor only
 * stores references, so the fields and the inflated tree share the same view objects.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sheep.wealth.ssab.R;

/**
 * View binding for the {@code cash_double_dialogfragment} layout.
 */
public final class CashDoubleDialogfragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts its argument to ConstraintLayout, so the layout root must be
     * of that type.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /** The close button of the dialog. */
    @NonNull
    public final ImageView cancel;

    @NonNull
    public final ImageView ivContainer;

    @NonNull
    public final ImageView ivOpen;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final TextView tvTime;

    public CashDoubleDialogfragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView cancel,
            @NonNull ConstraintLayout content,
            @NonNull ImageView ivContainer,
            @NonNull ImageView ivOpen,
            @NonNull ImageView ivTitle,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.ivContainer = ivContainer;
        this.ivOpen = ivOpen;
        this.ivTitle = ivTitle;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CashDoubleDialogfragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while a non-null parent still supplies
        // the layout params for the new root; attaching is left to the flag check below.
        View root = inflater.inflate(R.layout.cash_double_dialogfragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CashDoubleDialogfragmentBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so when the labelled block is left early it names
        // exactly the view that was not found.
        int id;
        missingId:
        {
            id = R.id.cancel;
            // A null result means no view with this id exists in the tree under rootView, which
            // ends the bind.
            ImageView cancel = rootView.findViewById(R.id.cancel);
            if (cancel == null) {
                break missingId;
            }

            // This id comes from a different package's R class, but the view is still required for
            // bind to succeed.
            id = cn.udesk.R.id.content;
            ConstraintLayout content = rootView.findViewById(cn.udesk.R.id.content);
            if (content == null) {
                break missingId;
            }

            id = R.id.iv_container;
            ImageView ivContainer = rootView.findViewById(R.id.iv_container);
            if (ivContainer == null) {
                break missingId;
            }

            id = R.id.ivOpen;
            ImageView ivOpen = rootView.findViewById(R.id.ivOpen);
            if (ivOpen == null) {
                break missingId;
            }

            id = R.id.ivTitle;
            ImageView ivTitle = rootView.findViewById(R.id.ivTitle);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = rootView.findViewById(R.id.tvTime);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the root cast happens here, after the
            // children are found, so a wrong root type throws ClassCastException rather than the
            // missing-view message.
            return new CashDoubleDialogfragmentBinding((ConstraintLayout) rootView, cancel, content, ivContainer,
                    ivOpen, ivTitle, tvTime);
        }
        // getResourceName turns the numeric id into its readable package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
