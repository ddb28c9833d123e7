/*
 * Binds a layout whose root is a ConstraintLayout holding a FragmentContainerView. bind requires
 * that container to exist and throws naming its id if not. inflate creates the tree unattached,
 * optionally adds it to the parent, and delegates to bind. The binding keeps only the root.
 */
package com.velvora.goat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.sheep.wealth.ssab.R;

/**
 * The full screen Feedback Activity layout.
 */
public final class FeebackfullActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public FeebackfullActivityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView fragmentContainerView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeebackfullActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.feebackfull_activity, parent, false);
        // A true flag dereferences parent, so a null parent works only with attachToParent false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeebackfullActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is assigned only inside the failure branch, the sole path that reaches the code
            // after the block, so it is always set before it is read.
            FragmentContainerView fragmentContainerView = rootView.findViewById(R.id.fragment_container_view);
            if (fragmentContainerView == null) {
                id = R.id.fragment_container_view;
                break missingId;
            }

            // The root cast to ConstraintLayout happens only after the container was found.
            return new FeebackfullActivityBinding((ConstraintLayout) rootView, fragmentContainerView);
        }
        // getResourceName gives the readable name of the container id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
