/*
 * Shows a row of daily sign-in cells from a list of SignRecord items, diffed by sign day and by
 * whole-record equality. onCreateViewHolder inflates one SignadapterBinding per cell, and
 * onBindViewHolder hands each record and its position to Holder.bind. Holder.bind reads the
 * adapter's shared "MM.dd" formatter and its current item count. The position sets both the coin
 * reward shown and whether the cell is styled as the final one, so the order of the submitted list
 * matters.
 */
package com.velvora.goat.ui.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velvora.goat.databinding.SignadapterBinding;
import com.sheep.wealth.ssab.R;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import unnamed.SignConfig;
import unnamed.SignRecord;

public final class SignAdapter extends ListAdapter<SignRecord, RecyclerView.ViewHolder> {

    /**
     * Shared by every holder and uses the default time zone and locale, so a stamp on 5 March
     * renders as "03.05".
     */
    @NotNull
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MM.dd");

    @NotNull
    public final SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    public SignAdapter() {
        super(new DifferCallback());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast holds because onCreateViewHolder only returns Holder.
        final Holder signHolder = (Holder) holder;
        final SignRecord item = getItem(position);
        // Throws if the list holds a null record, before any view is touched.
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        signHolder.bind(item,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false so RecyclerView can add the root itself, while the parent still
        // supplies the root's layout params.
        final SignadapterBinding inflate = SignadapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate,"inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new Holder(inflate);
    }

    public final class Holder extends RecyclerView.ViewHolder {

        @NotNull
        public final SignadapterBinding binding;

        public Holder(@NotNull SignadapterBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding,"binding");
            this.binding = binding;

        }

        /**
         * position serves both as the day index for the coin amount and to detect the last cell.
         */
        public final void  bind(@NotNull SignRecord item,int position) {
            Intrinsics.checkNotNullParameter(item,"item");
            final SignadapterBinding binding = this.binding;
            SignAdapter adapter = SignAdapter.this;
            final TextView dayText = binding.tvTitle;
            // Date reads signStamp as epoch milliseconds.
            dayText.setText(adapter.getDateFormat().format(new Date(item.getSignStamp())));
            final ImageView image = binding.iv;
            // Only the last cell, at position itemCount - 1, gets the larger coin image and the
            // spacer; with 7 items that is position 6.
            image.setImageResource(adapter.getItemCount() - 1 == position ? R.drawable.star_coin_much : R.drawable.star_coin);
            final View space = binding.vSpace;
            Intrinsics.checkNotNullExpressionValue(space,"vSpace");
            space.setVisibility(adapter.getItemCount() - 1 == position ? View.VISIBLE : View.GONE);
            binding.ctParent.setBackgroundResource(item.isSigned() ? R.drawable.sign_adapter_item_bg_signed : R.drawable.sign_adapter_item_bg_default);
            // The amount comes from SignConfig for this position and is set even when the view is
            // hidden below.
            binding.tvCoin.setText(Intrinsics.stringPlus("+",Integer.valueOf(SignConfig.INSTANCE.coinsForDay(position))));
            final TextView coinText = binding.tvCoin;
            Intrinsics.checkNotNullExpressionValue(coinText,"tvCoin");
            // Amount and signed icon never show together: unsigned cells show the amount, signed
            // cells show the icon.
            coinText.setVisibility(!item.isSigned() ? View.VISIBLE : View.GONE);
            final View signedIcon = binding.ivSigned;
            Intrinsics.checkNotNullExpressionValue(signedIcon,"ivSigned");
            signedIcon.setVisibility(!item.isSigned() ? View.GONE : View.VISIBLE);
        }

    }

    public static final class DifferCallback extends DiffUtil.ItemCallback<SignRecord> {
        @Override
        public boolean areItemsTheSame(SignRecord oldItem, SignRecord newItem) {
            Intrinsics.checkNotNullParameter(oldItem,"oldItem");
            Intrinsics.checkNotNullParameter(newItem,"newItem");
            // Identity is the sign day alone, compared null-safely, so two records for the same
            // day count as one row.
            return Intrinsics.areEqual(oldItem.getSignDay(), newItem.getSignDay());
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(SignRecord oldItem, SignRecord newItem) {
            Intrinsics.checkNotNullParameter(oldItem,"oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Contents are compared with SignRecord.equals, so a record that is no longer equal is
            // rebound in place.
            return Intrinsics.areEqual(oldItem,newItem);
        }
    }
}
