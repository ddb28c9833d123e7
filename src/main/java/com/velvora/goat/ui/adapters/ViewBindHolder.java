/*
 * Generic view holder that keeps any ViewBinding and uses its root as the item view, so
 * single-layout adapters need no dedicated holder; the binding must not be null.
 */
package com.velvora.goat.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ViewBindHolder extends RecyclerView.ViewHolder {

    @NotNull
    public ViewBinding binding;

    @NotNull
    public final ViewBinding getBinding() {
        return binding;
    }

    public ViewBindHolder(@NotNull ViewBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding,"binding");
        this.binding = binding;
    }

}
