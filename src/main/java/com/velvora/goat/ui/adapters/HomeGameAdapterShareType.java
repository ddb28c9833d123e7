/*
 * Shows a list of games with icon, title, score and earn badge, and reports how far the user has
 * scrolled to an analytics event. The adapter owns one counter, the highest position bound so far;
 * each holder's bind reads and raises it, sending an event only when a new maximum is reached.
 * Clicks build shared-element extras for the logo and hand them, with the game, to an externally
 * set callback. Rows are diffed by game id.
 */
package com.velvora.goat.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velvora.goat.databinding.HomegameadaptersharetypeLayoutBinding;
import com.velvora.goat.view.BaseVideoView;
import com.bytedance.applog.tracker.Tracker;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import unnamed.Analytics;
import kotlin.jvm.functions.Function3;
import unnamed.Game;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ScoreFormatter;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.TuplesKt;
import kotlin.Unit;

public final class HomeGameAdapterShareType extends ListAdapter<Game, RecyclerView.ViewHolder> {
    // 记录已经统计过的最大位置（避免重复统计）
    public int maxExposedPosition = -1;

    /**
     * Static accessors that take the adapter explicitly; they read and write the same counter that
     * bind updates.
     */
    public static final int getMaxExposedPosition(HomeGameAdapterShareType adapter) {
        return adapter.maxExposedPosition;
    }

    public static final void setMaxExposedPosition(HomeGameAdapterShareType adapter, int position) {
        adapter.maxExposedPosition = position;
    }

    public final void setItemClickListener( Function3<? super Game, ? super FragmentNavigator.Extras, ? super BaseVideoView, Unit> itemClickListener) {

        this.itemClickListener = itemClickListener;
    }

    public HomeGameAdapterShareType() {
        super(new ShareItemDiffCallback());

    }

    /**
     * Captured per row at bind time, so a replaced listener only reaches rows bound afterwards.
     */
    public Function3<? super Game, ? super FragmentNavigator.Extras, ? super BaseVideoView, Unit> itemClickListener;

    public final class ShareViewHolder extends RecyclerView.ViewHolder {
        public final  HomegameadaptersharetypeLayoutBinding binding;

        public ShareViewHolder( HomegameadaptersharetypeLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static final void onItemClick( HomegameadaptersharetypeLayoutBinding binding,  Function3 itemClickListener,  Game item, View v) {
            Tracker.onClick(v);
            Intrinsics.checkNotNullParameter(binding, "$this_apply");
            Intrinsics.checkNotNullParameter(item, "$item");
            FragmentNavigator.Extras extras = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(
                    TuplesKt.to(binding.logoImage, "game_logo")
            );
            if (itemClickListener != null) {
                // No video view exists here, so the third argument is always null.
                itemClickListener.invoke(item, extras, null);
            }
        }

        public final void bind( Game item, int position,  Function3<? super Game, ? super FragmentNavigator.Extras, ? super BaseVideoView, Unit> itemClickListener) {
            Intrinsics.checkNotNullParameter(item, "item");
            HomegameadaptersharetypeLayoutBinding binding = this.binding;
            // Binding positions 0, 1 and 2 sends num 1, 2 and 3; scrolling back to 1 sends
            // nothing, and a later jump to 5 sends a single event with num 6. Positions skipped by
            // a jump are never reported.
            if (position > maxExposedPosition) {
                maxExposedPosition = position;
                Map<String, String> trackParams = new HashMap<>();
                trackParams.put("num", String.valueOf(maxExposedPosition + 1));
                Analytics.INSTANCE.track("main_game_wealth_exposure", trackParams);
            }
            // Clearing on a null icon stops a recycled holder from keeping the previous game's
            // image.
            if (item.getIcon() != null) {
                Glide.with(binding.logoImage)
                        .load(item.getIcon())
                        .into(binding.logoImage);
            } else {
                Glide.with(binding.logoImage).clear(binding.logoImage);
            }
            // The position suffix keeps each row's transition name distinct within the list.
            binding.logoImage.setTransitionName(Intrinsics.stringPlus("game_love_logo_", Integer.valueOf(position)));
            binding.nameText.setText(item.getTitle());
            TextView textView = binding.starCountText;
            Intrinsics.checkNotNullExpressionValue(textView, "tvStarcount");
            Game.Stat stat = item.getStat();
            String score = stat == null ? null : stat.getScore();
            // 0 and 8 are View.VISIBLE and View.GONE; the score view shows only when the game has
            // a stat with a non-null score.
            textView.setVisibility(score != null ? 0 : 8);
            TextView textView2 = binding.starCountText;
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String formattedScore = null;
            Game.Stat scoreStat = item.getStat();
            if (scoreStat != null) {
                String scoreText = scoreStat.getScore();
                if (scoreText != null) {
                    // The score string must parse as a double; a non-numeric value throws
                    // NumberFormatException out of bind.
                    formattedScore = ScoreFormatter.format(Double.parseDouble(scoreText), 1);
                }
            }
            String format = String.format("%s分", Arrays.copyOf(new Object[]{formattedScore}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            textView2.setText(format);
            binding.getRoot().setOnClickListener(v -> onItemClick(binding, itemClickListener, item, v));
            View view = binding.earnTagImage;
            Intrinsics.checkNotNullExpressionValue(view, "ivShareItemEarnTag");
            // The earn badge shows only for games whose isEarn is true, otherwise it is removed
            // from layout.
            view.setVisibility(item.isEarn() ? 0 : 8);
        }
    }

    public static final class ShareItemDiffCallback extends DiffUtil.ItemCallback<Game> {
        @Override
        public boolean areItemsTheSame(@NonNull Game oldItem, @NonNull Game newItem) {
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Game oldItem, @NonNull Game newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ShareViewHolder shareViewHolder = (ShareViewHolder) holder;
        Game item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        shareViewHolder.bind(item, position, itemClickListener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        HomegameadaptersharetypeLayoutBinding inflate = HomegameadaptersharetypeLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        return new ShareViewHolder(inflate);
    }
}
