/*
 * Base adapter that supplies a Glide request manager tied to a fragment when one is set, otherwise
 * to the context of the RecyclerView it is attached to. The attached view is recorded on attach
 * and cleared on detach, so the fallback only works while the adapter is in a list. Subclasses
 * need either a fragment or an attached RecyclerView before they ask for the request manager.
 */
package com.velvora.goat.ui.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LifecycleAdapter extends RecyclerView.Adapter<ViewBindHolder> {
    public Fragment lifecycle;
    public RecyclerView recyclerView;

    public LifecycleAdapter() {
        this((Fragment) null);
    }

    public LifecycleAdapter(Fragment lifecycle) {
        this.lifecycle = lifecycle;
    }

    // Default-argument constructor: bit 0 of mask set means the fragment was omitted.
    public LifecycleAdapter(Fragment fragment, int mask, DefaultConstructorMarker marker) {
        // For example, a mask of 1 discards the passed fragment and stores null; a mask of 0 keeps
        // it.
        this((mask & 1) != 0 ? null : fragment);
    }

    public final void setFragment(Fragment fragment) {
        this.lifecycle = fragment;
    }

    /**
     * The fragment wins when both are available, so image loads follow that fragment's lifecycle
     * rather than the view's context.
     */
    public final RequestManager getRequestManager() {
        RequestManager with;
        if (this.lifecycle != null) {
            with = Glide.with(this.lifecycle);
            Intrinsics.checkNotNullExpressionValue(with, "{\n            Glide.with(lifecycle!!)\n        }");
        } else {
            ViewGroup viewGroup = this.recyclerView;
            if (viewGroup != null) {
                Intrinsics.checkNotNull(viewGroup);
                with = Glide.with(viewGroup.getContext());
                Intrinsics.checkNotNullExpressionValue(with, "{\n            if (parent…rent!!.context)\n        }");
            } else {
                // Calling this before a fragment is set and before attachment, or after detachment
                // with no fragment, throws.
                throw new RuntimeException("adapter not attach yet");
            }
        }
        return with;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerview) {
        Intrinsics.checkNotNullParameter(recyclerview, "recyclerView");
        super.onAttachedToRecyclerView(recyclerview);
        // Kept so getRequestManager can fall back to this view's context while no fragment is set.
        this.recyclerView = recyclerview;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView2) {
        Intrinsics.checkNotNullParameter(recyclerView2, "recyclerView");
        super.onDetachedFromRecyclerView(recyclerView2);
        // Cleared so the adapter no longer holds the list after detachment; a later
        // getRequestManager then needs a fragment.
        this.recyclerView = null;
    }
}
