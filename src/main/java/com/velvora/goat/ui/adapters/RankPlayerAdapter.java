/*
 * Displays a ranked list of games, where each rank comes from the list position. ListAdapter diffs
 * submitted lists with RankPlayerDiffCallback, and each RankPlayerViewHolder fills one row with
 * play count, score, title, rank badge and a start button. There are two listeners. clickListener
 * handles row taps and receives extras that map the logo to game_logo. actionListener handles the
 * start button. The holder is an inner class and reads both listeners through the adapter's
 * getters at tap time, so replacing a listener also affects rows that are already bound.
 */
package com.velvora.goat.ui.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velvora.goat.databinding.RankplayeradapterItemBinding;
import com.bytedance.applog.tracker.Tracker;
import com.sheep.wealth.ssab.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Arrays;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.Game;
import unnamed.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import kotlin.Unit;

public final class RankPlayerAdapter extends ListAdapter<Game, RecyclerView.ViewHolder> {
    /**
     * Called with the game and its position when the start button is tapped; while it is null, the
     * tap is only tracked.
     */
    public Function2<? super Game, ? super Integer, Unit> actionListener;
    /**
     * Called with the game, its position and shared-element extras when a row is tapped.
     */
    public Function3<? super Game, ? super Integer, ? super FragmentNavigator.Extras, Unit> clickListener;

    public RankPlayerAdapter() {
        super(new RankPlayerDiffCallback());
    }

    /**
     * Casts the wildcard-typed field to concrete types so the tap handlers can invoke it. This is
     * the same object that was stored, read at call time.
     */
    public final Function3<Game, Integer, FragmentNavigator.Extras, Unit> getClickListener() {
        return (Function3<Game, Integer, FragmentNavigator.Extras, Unit>) this.clickListener;
    }

    public final Function2<Game, Integer, Unit> getActionListener() {
        return (Function2<Game, Integer, Unit>) this.actionListener;
    }

    public final void setClickListener(Function3<? super Game, ? super Integer, ? super FragmentNavigator.Extras, Unit> clickListener) {
        this.clickListener = clickListener;
    }

    public final void setActionListener(Function2<? super Game, ? super Integer, Unit> actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder is cast without a check because onCreateViewHolder creates only
        // RankPlayerViewHolder instances.
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((RankPlayerViewHolder) holder).bind(getItem(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RankplayeradapterItemBinding binding = RankplayeradapterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new RankPlayerViewHolder(binding);
    }

    /**
     * The class is inner (non-static) because bind needs the enclosing adapter to pass into the
     * tap handlers.
     */
    public final class RankPlayerViewHolder extends RecyclerView.ViewHolder {
        public final RankplayeradapterItemBinding binding;

        public RankPlayerViewHolder(RankplayeradapterItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(RankPlayerAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(Game item, int position) {
            RankplayeradapterItemBinding itemBinding = this.binding;
            // Builds the info line from play count and score, adding each part only when it is
            // present. For example, count 120 and score 8.56 give "120人在玩 | 8.6分". A score on its
            // own keeps its leading " | ". Neither value gives an empty line.
            StringBuilder sb = new StringBuilder();
            Game.Stat stat;
            String play_count = (item == null || (stat = item.getStat()) == null) ? null : stat.getPlay_count();
            // Empty values are treated as missing
            if (TextUtils.isEmpty(play_count)) {
                play_count = null;
            }
            if (play_count != null) {
                sb.append(play_count + "人在玩");
            }
            Game.Stat scoreStat;
            String score = (item == null || (scoreStat = item.getStat()) == null) ? null : scoreStat.getScore();
            if (TextUtils.isEmpty(score)) {
                score = null;
            }
            if (score != null) {
                // Float.parseFloat throws NumberFormatException on a non-numeric score, which
                // aborts the whole bind. The score is rounded to one decimal using the default
                // locale.
                String scoreText = String.format(" | %.1f分", Arrays.copyOf(new Object[]{Float.valueOf(Float.parseFloat(score))}, 1));
                Intrinsics.checkNotNullExpressionValue(scoreText, "java.lang.String.format(format, *args)");
                sb.append(scoreText);
            }
            itemBinding.tvGameInfo.setText(sb.toString());
            itemBinding.tvGamename.setText(item == null ? null : item.getTitle());
            itemBinding.tvRankNum.setText(formatRank(position + 1));
            // Positions 0 to 2 count as top three; every styling choice below uses this same
            // cutoff.
            boolean isTopThree = position < 3;
            // Top-three rows make the text rank INVISIBLE (4), which keeps its space, and show a
            // medal image. Other rows show the text (0) and make the image GONE (8).
            itemBinding.tvRankNum.setVisibility(isTopThree ? 4 : 0);
            View rankIcon = itemBinding.ivRankNum;
            Intrinsics.checkNotNullExpressionValue(rankIcon, "ivRankNum");
            rankIcon.setVisibility(isTopThree ? 0 : 8);
            // Positions past 2 get resource 0, but their image view is already gone.
            itemBinding.ivRankNum.setImageResource(position != 0 ? position != 1 ? position != 2 ? 0 : R.drawable.rank_player_num_3 : R.drawable.rank_player_num_2 : R.drawable.rank_player_num_1);
            itemBinding.container.setBackgroundResource(position != 0 ? position != 1 ? position != 2 ? R.drawable.rankearn_item_bg_normal : R.drawable.rankearn_item_bg_3 : R.drawable.rankearn_item_bg_2 : R.drawable.rankearn_item_bg_1);
            // The label depends on isEarn, and a null item falls back to the start-game label.
            itemBinding.tvStart.setText((item != null && item.isEarn()) ? itemBinding.tvStart.getContext().getString(R.string.go_earn) : itemBinding.tvStart.getContext().getString(R.string.start_game));
            // Top-three rows use white text on the b background; all other rows use black text on
            // the y background.
            itemBinding.tvStart.setTextColor(Color.parseColor(position == 0 || position == 1 || position == 2 ? "#ffffff" : "#000000"));
            itemBinding.tvStart.setBackgroundResource((position == 0 || position == 1 || position == 2) ? R.drawable.startgame_bt_bg_b : R.drawable.startgame_bt_bg_y);
            // The logo, transition name and both tap handlers are set only for a non-null item. A
            // recycled holder bound to null therefore keeps whatever its previous bind set.
            if (item != null) {
                ImageLoader.with(itemBinding.ivGameLogo).load(item.getIcon()).into(itemBinding.ivGameLogo);
                // The name differs for each position, for example rank_player_adapter_0, so the
                // transition can locate the tapped logo.
                itemBinding.ivGameLogo.setTransitionName(Intrinsics.stringPlus("rank_player_adapter_", Integer.valueOf(position)));
                itemBinding.container.setOnClickListener(view -> onCoverClicked(RankPlayerAdapter.this, item, position, itemBinding, view));
                itemBinding.tvStart.setOnClickListener(view -> onActionClicked(RankPlayerAdapter.this, item, position, view));
            }
        }

        /**
         * Reads the adapter's current click listener at tap time and passes extras that map the
         * tapped logo to game_logo.
         */
        public static final void onCoverClicked(RankPlayerAdapter adapter, Game item, int position, RankplayeradapterItemBinding itemBinding, View v) {
            Tracker.onClick(v);
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(itemBinding, "$this_apply");
            Function3<Game, Integer, FragmentNavigator.Extras, Unit> clickListener = adapter.getClickListener();
            if (clickListener != null) {
                clickListener.invoke(item, Integer.valueOf(position), FragmentNavigatorExtrasKt.FragmentNavigatorExtras(TuplesKt.to(itemBinding.ivGameLogo, "game_logo")));
            }
        }

        /**
         * The start button forwards only the game and its position, with no transition extras.
         */
        public static final void onActionClicked(RankPlayerAdapter adapter, Game item, int position, View v) {
            Tracker.onClick(v);
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Function2<Game, Integer, Unit> actionListener = adapter.getActionListener();
            if (actionListener != null) {
                actionListener.invoke(item, Integer.valueOf(position));
            }
        }

        /**
         * A new formatter is built on each call with at least two integer digits, so rank 3 prints
         * 03 and rank 10 prints 10.
         */
        public final String formatRank(int rank) {
            DecimalFormat format = new DecimalFormat();
            format.setMinimumIntegerDigits(2);
            format.setGroupingSize(0);
            format.setRoundingMode(RoundingMode.FLOOR);
            return format.format(Integer.valueOf(rank));
        }
    }

    public static final class RankPlayerDiffCallback extends DiffUtil.ItemCallback<Game> {
        @Override
        public boolean areItemsTheSame(Game oldItem, Game newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Ids are compared with null-safe equality, so two games that both have null ids are
            // treated as the same item.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(Game oldItem, Game newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Contents are compared with Game.equals, so a row rebinds only for differences that
            // equals detects.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
