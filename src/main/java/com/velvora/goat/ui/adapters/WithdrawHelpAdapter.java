/*
 * Lists numbered withdrawal help texts, one row per string in the list given to the constructor.
 * Each row is a ListItemWithdrawHelpItemBinding wrapped in ViewBindHolder, and binding fills in a
 * 1-based label and the string at that position.
 */
package com.velvora.goat.ui.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvora.goat.databinding.ListItemWithdrawHelpItemBinding;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.LayoutInflaterHelper;

public final class WithdrawHelpAdapter extends RecyclerView.Adapter<ViewBindHolder> {

    @NotNull
    public   List<String> texts;

    public WithdrawHelpAdapter(@NotNull List<String> text) {
        super();
        Intrinsics.checkNotNullParameter(text,"text");
        this.texts = text;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder,"holder");
        final ViewBinding binding = holder.getBinding();
        // Guards the cast; other binding types are left as they are.
        if(binding instanceof ListItemWithdrawHelpItemBinding) {
            ListItemWithdrawHelpItemBinding binding1 = (ListItemWithdrawHelpItemBinding) binding;
            // Labels are 1-based: position 0 shows "NO.1" and position 2 shows "NO.3".
            binding1.tvNo.setText(Intrinsics.stringPlus("NO.", Integer.valueOf(position + 1)));
            binding1.tvItem.setText(texts.get(position));
        }

    }

    @NonNull
    @Override
    public ViewBindHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent,"parent");
        final ListItemWithdrawHelpItemBinding inflate = ListItemWithdrawHelpItemBinding.inflate(LayoutInflaterHelper.inflater(parent), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate,"inflate(parent.inflater(), parent, false)");
        return new ViewBindHolder(inflate);
    }


    @Override
    public int getItemCount() {
        return texts.size();
    }
}
