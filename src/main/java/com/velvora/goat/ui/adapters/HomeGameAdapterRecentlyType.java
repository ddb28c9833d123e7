/*
 * Shows recently played games as a list whose rows carry an icon, a title, an earn badge and a
 * tag. The tag shows either a withdrawable amount or minutes played. The adapter keeps the click
 * callback and a package lookup set from outside. Each bind reads the lookup to find the game's
 * asset record and passes the callback to the holder, whose click handler builds shared-element
 * extras for the logo before invoking it. Rows are diffed by game id, so list submissions animate
 * per game.
 */
package com.velvora.goat.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velvora.goat.databinding.HomegameadapterrecentlytypelayoutBinding;
import com.velvora.goat.view.BaseVideoView;
import com.velvora.goat.viewmodel.HomePagerViewModel;
import com.bytedance.applog.tracker.Tracker;
import com.sheep.wealth.ssab.R;

import kotlin.jvm.functions.Function3;
import unnamed.Game;
import unnamed.GameAssets;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DebugLog;
import kotlin.TuplesKt;
import kotlin.Unit;

public final class HomeGameAdapterRecentlyType extends ListAdapter<Game, RecyclerView.ViewHolder> {

    @Nullable
    public final HomePagerViewModel.PackageLookup getPagerFilter() {
        return pagerFilter;
    }

    /**
     * Handed to each holder at bind time and captured by that row's click lambda, so a replacement
     * only reaches rows bound after the change.
     */
    @Nullable
    public Function3<? super Game, ? super FragmentNavigator.Extras, ? super BaseVideoView, Unit> itemClickListener;

    /**
     * Read afresh on every bind, so setting a new lookup changes tags only once rows rebind; until
     * it is set, every row falls back to the play-time tag.
     */
    @Nullable
    public HomePagerViewModel.PackageLookup pagerFilter;

    public final void setItemClickListener(Function3<? super Game, ? super FragmentNavigator.Extras, ? super BaseVideoView, Unit> itemClickListener) {

        this.itemClickListener = itemClickListener;
    }

    public HomeGameAdapterRecentlyType() {
        super(new ItemDiffCallback());

    }

    public final void setPagerFilter( HomePagerViewModel.PackageLookup pagerFilter) {

        this.pagerFilter = pagerFilter;
    }

    /**
     * Two games count as the same row when their ids match; the row is redrawn only when the whole
     * Game objects differ by equals.
     */
    public static final class ItemDiffCallback extends DiffUtil.ItemCallback<Game> {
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
        MyHolder myHolder = (MyHolder) holder;
        Game item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        // The listener is passed by value here rather than read from the outer adapter inside the
        // holder, which is why a later setItemClickListener does not affect already bound rows.
        myHolder.bind(item, position, itemClickListener);


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        HomegameadapterrecentlytypelayoutBinding binding = HomegameadapterrecentlytypelayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");
        return new MyHolder(binding);
    }

    public final class MyHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final HomegameadapterrecentlytypelayoutBinding binding;

        public MyHolder(@NonNull HomegameadapterrecentlytypelayoutBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Maps the logo view to the shared-element name "game_logo", so the destination screen can
         * animate from this row's icon.
         */
        public static final void onItemClick(HomegameadapterrecentlytypelayoutBinding binding, Function3 itemClickListener, Game item, View v) {
            Tracker.onClick(v);
            Intrinsics.checkNotNullParameter(binding, "$this_apply");
            Intrinsics.checkNotNullParameter(item, "$item");
            FragmentNavigator.Extras extras = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(
                    TuplesKt.to(binding.logoImage, "game_logo")
            );
            if (itemClickListener !=  null) {
                // This list has no video view, so the third argument is always null.
                itemClickListener.invoke(item, extras,  null);
            }
        }

        public final void bind( Game item, int position, Function3<? super Game, ? super FragmentNavigator.Extras, ? super BaseVideoView, Unit> itemClickListener) {
            Intrinsics.checkNotNullParameter(item, "item");
            DebugLog.info(Intrinsics.stringPlus("position = ", position));
             HomegameadapterrecentlytypelayoutBinding binding = this.binding;

            // 获取Adapter自身
            HomeGameAdapterRecentlyType adapter = HomeGameAdapterRecentlyType.this;

            // Clearing on a null icon keeps a recycled holder from still showing the previous
            // game's image or finishing its pending load.
            if (item.getIcon() != null) {
                Glide.with(binding.logoImage)
                        .load(item.getIcon())
                        .into(binding.logoImage);
            } else {
                Glide.with(binding.logoImage).clear(binding.logoImage);
            }

            // The position suffix gives each row's logo its own transition name, for example
            // "game_recently_logo_3", so that only one view in the list claims the name.
            binding.logoImage.setTransitionName(Intrinsics.stringPlus("game_recently_logo_", Integer.valueOf(position)));

            binding.nameText.setText(item.getTitle());

            // A new listener is set on every bind, replacing the one from the item this holder
            // last showed.
            binding.itemLayout.setOnClickListener(v -> onItemClick(binding, itemClickListener, item, v));

            // 判断是否可提现
            if (item.isEarn()) {
                binding.earnTagImage.setVisibility(View.VISIBLE);
            } else {
                binding.earnTagImage.setVisibility(View.GONE);
            }

            // 根据是否可提现显示不同的内容
            // 通过Adapter获取当前的pagerFilter
            GameAssets gameAsset = null;
            // The game id is used as the key for findGameByPackage; with no lookup or no match,
            // gameAsset stays null.
            HomePagerViewModel.PackageLookup currentFilter = adapter.getPagerFilter();
            if (currentFilter != null) {
                gameAsset = currentFilter.findGameByPackage(item.getId());
            }

            // The amount tag is chosen only when an asset exists and its left money is non-null;
            // either null gives the play-time tag.
            Double amount = gameAsset != null ? gameAsset.getLeft_money() : null;
            if (amount == null) {
                // 不可提现：显示游戏时长
                double playTimeMinutes = (double) item.getPlayTime() / 1000 / 60;
                binding.tagText.setVisibility(View.VISIBLE);
                binding.tagText.setText(String.format("已玩%.0f分钟", playTimeMinutes));


                binding.tagText.setBackgroundResource(R.drawable.recent_withdraw_tag_bg_cannot_withdraw);
            } else {
                // 可提现：显示可提现文案
                binding.tagText.setVisibility(View.VISIBLE);
                // "%.2f" always shows two decimals, so 12.5 is shown as 12.50.
                binding.tagText.setText(String.format("可提现%.2f元", amount));
                binding.tagText.setBackgroundResource(R.drawable.recent_withdraw_tag_bg);
            }
        }
    }
}
