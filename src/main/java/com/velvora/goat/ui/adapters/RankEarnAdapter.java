/*
 * Displays a ranked list of NpcUser entries, where each rank comes from the list position rather
 * than from the data. ListAdapter keeps the submitted list and diffs it with RankEarnDiffCallback.
 * onCreateViewHolder builds a RankEarnViewHolder for each row, and onBindViewHolder passes it the
 * item, the position and the current click listener. The first three positions get their own head
 * covers, backgrounds and rank colours. Tapping a row reports the user, its position and navigator
 * extras that map the row's game logo to the name rank_logo.
 */
package com.velvora.goat.ui.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velvora.goat.databinding.RankeranadapterItemBinding;
import com.bytedance.applog.tracker.Tracker;
import com.sheep.wealth.ssab.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import kotlin.jvm.functions.Function3;
import unnamed.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NpcUser;
import kotlin.TuplesKt;
import kotlin.Unit;

public final class RankEarnAdapter extends ListAdapter<NpcUser, RecyclerView.ViewHolder> {
    /**
     * Receives the user, position and navigator extras when a row is tapped; while it is null,
     * taps are only tracked.
     */
    public Function3<? super NpcUser, ? super Integer, ? super FragmentNavigator.Extras, Unit> clickListener;

    public RankEarnAdapter() {
        super(new RankEarnDiffCallback());
    }

    public final void setClickListener(Function3<? super NpcUser, ? super Integer, ? super FragmentNavigator.Extras, Unit> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The listener is captured when each row binds, so a listener set later reaches only rows
        // bound after that. Every holder is cast to RankEarnViewHolder because onCreateViewHolder
        // creates no other type.
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((RankEarnViewHolder) holder).bind(getItem(position), position, this.clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RankeranadapterItemBinding binding = RankeranadapterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new RankEarnViewHolder(binding);
    }

    public static final class RankEarnDiffCallback extends DiffUtil.ItemCallback<NpcUser> {
        @Override
        public boolean areItemsTheSame(NpcUser oldItem, NpcUser newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity is the primitive id compared with ==, so two entries with the same id are
            // diffed as one item.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(NpcUser oldItem, NpcUser newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Content equality relies on NpcUser.equals, so a changed field triggers a rebind only
            // if equals takes that field into account.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public static final class RankEarnViewHolder extends RecyclerView.ViewHolder {
        public final RankeranadapterItemBinding binding;

        public RankEarnViewHolder(RankeranadapterItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(NpcUser item, int position, Function3<? super NpcUser, ? super Integer, ? super FragmentNavigator.Extras, Unit> clickListener) {
            RankeranadapterItemBinding itemBinding = this.binding;
            // Ranks are one-based and padded to two digits: position 0 shows 01 and position 11
            // shows 12. This is set before the null check, so a null item still gets its rank
            // number.
            itemBinding.tvRankNum.setText(formatRank(position + 1));
            if (item != null) {
                itemBinding.tvUsername.setText(item == null ? null : item.getName());
                // The score is divided by ten as a double: a score of 1234 shows 123.4 and a score
                // of 50 shows 5.0.
                itemBinding.tvEarn.setText(String.valueOf(((double) (item == null ? null : Integer.valueOf(item.getScore())).intValue()) / 10.0d));
                // Positions 0 to 2 get their own medal covers. Later positions get resource 0 and
                // are hidden by the visibility step below.
                itemBinding.ivHeadCover.setImageResource(position != 0 ? position != 1 ? position != 2 ? 0 : R.drawable.rankearn_head_3 : R.drawable.rankearn_head_2 : R.drawable.rankearn_head_1);
                View headCover = itemBinding.ivHeadCover;
                Intrinsics.checkNotNullExpressionValue(headCover, "ivHeadCover");
                // 0 is VISIBLE and 8 is GONE, so only the first three rows show a head cover.
                headCover.setVisibility(position < 3 ? 0 : 8);
                ImageLoader.with(itemBinding.ivUserHead).load(item == null ? null : item.getAvatar()).into(itemBinding.ivUserHead);
                ImageLoader.with(itemBinding.ivGameLogo).load(item == null ? null : item.getGameIcon()).into(itemBinding.ivGameLogo);
                // The name differs for each position, for example rank_earn_adapter_2, so the
                // shared-element transition can locate the logo that was tapped.
                itemBinding.ivGameLogo.setTransitionName(Intrinsics.stringPlus("rank_earn_adapter_", Integer.valueOf(position)));
                View playingTag = itemBinding.ivPlayingTag;
                Intrinsics.checkNotNullExpressionValue(playingTag, "ivPlayingTag");
                playingTag.setVisibility(0);
                // Backgrounds and rank text colour follow the same top-three pattern; rows from
                // position 3 on use the normal background and grey text.
                itemBinding.container.setBackgroundResource(position != 0 ? position != 1 ? position != 2 ? R.drawable.rankearn_item_bg_normal : R.drawable.rankearn_item_bg_3 : R.drawable.rankearn_item_bg_2 : R.drawable.rankearn_item_bg_1);
                itemBinding.tvRankNum.setTextColor(Color.parseColor(position != 0 ? position != 1 ? position != 2 ? "#787878" : "#C88344" : "#9BB0C6" : "#C6A428"));
                // The lambda captures this bind's item and position, and each rebind replaces it
                // with the current values.
                itemBinding.container.setOnClickListener(view -> onItemClicked(clickListener, item, position, itemBinding, view));
            }
        }

        /**
         * Tracks the tap, then forwards the item, the position and extras that map the game logo
         * view to rank_logo. With no listener the tap is only tracked.
         */
        public static final void onItemClicked(Function3 clickListener, NpcUser item, int position, RankeranadapterItemBinding itemBinding, View v) {
            Tracker.onClick(v);
            Intrinsics.checkNotNullParameter(itemBinding, "$this_apply");
            if (clickListener != null) {
                clickListener.invoke(item, Integer.valueOf(position), FragmentNavigatorExtrasKt.FragmentNavigatorExtras(TuplesKt.to(itemBinding.ivGameLogo, "rank_logo")));
            }
        }

        /**
         * A new formatter is built on each call. Because of the two-digit minimum, single-digit
         * ranks get a leading zero (7 becomes 07), while ranks of 10 and above print unchanged.
         */
        public final String formatRank(int rank) {
            DecimalFormat format = new DecimalFormat();
            format.setMinimumIntegerDigits(2);
            format.setGroupingSize(0);
            format.setRoundingMode(RoundingMode.FLOOR);
            return format.format(Integer.valueOf(rank));
        }
    }
}
