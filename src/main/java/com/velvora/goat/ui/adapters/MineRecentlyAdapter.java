/*
 * Shows the user's recently played games as rows of icon, app name and earn badge. Items are
 * GameEntity records diffed by id. Clicks produce shared-element extras for the logo and go to a
 * two-argument callback set from outside. The holder is a static nested class, so all it needs
 * comes in through bind.
 */
package com.velvora.goat.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velvora.goat.databinding.MineRecentlyAdapterBinding;
import com.bytedance.applog.tracker.Tracker;

import kotlin.jvm.functions.Function2;
import unnamed.GameEntity;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import kotlin.Unit;

public final class MineRecentlyAdapter extends ListAdapter<GameEntity, RecyclerView.ViewHolder> {

    public final void setItemClickListener( Function2<? super GameEntity, ? super FragmentNavigator.Extras, Unit> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Stays null until set; rows bound before that have no click action beyond tracking, and a
     * later change only reaches rows bound afterward.
     */
    public Function2<? super GameEntity, ? super FragmentNavigator.Extras, Unit> itemClickListener;

    public MineRecentlyAdapter() {
        super(new MineRecentlyItemDiffCallback());
    }

    /**
     * Rows match by id, and are redrawn only when the whole entities differ by equals.
     */
    public static final class MineRecentlyItemDiffCallback extends DiffUtil.ItemCallback<GameEntity> {
        @Override
        public boolean areContentsTheSame( GameEntity oldItem,  GameEntity newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame( GameEntity oldItem,  GameEntity newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        MineRecentlyViewHolder mineRecentlyViewHolder = (MineRecentlyViewHolder) holder;
        GameEntity item = getItem(position);

        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        // The current listener is copied into the row's click lambda here, not read at click time.
        mineRecentlyViewHolder.bind(item, position, itemClickListener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        MineRecentlyAdapterBinding inflate = MineRecentlyAdapterBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        return new MineRecentlyViewHolder(inflate);
    }


    /**
     * Declared static, so it cannot reach the adapter's fields; the listener must arrive as a bind
     * argument.
     */
    public static final class MineRecentlyViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final MineRecentlyAdapterBinding binding;
        public MineRecentlyViewHolder(@NonNull MineRecentlyAdapterBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Click tracking is recorded before the null checks, so it happens even when no listener
         * is set.
         */
        public static final void onItemClick( MineRecentlyAdapterBinding binding,  Function2 itemClickListener,  GameEntity item, View v) {
            Tracker.onClick(v);
            Intrinsics.checkNotNullParameter(binding, "$this_apply");
            Intrinsics.checkNotNullParameter(item, "$item");
            // The logo is mapped to the shared name "game_logo", the same target name the home
            // lists use.
            FragmentNavigator.Extras extras = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(
                    TuplesKt.to(binding.ivGameLogo, "game_logo")
            );
            if (itemClickListener != null) {
                // Unlike the home adapters, this callback takes no video view, only the entity and
                // the extras.
                itemClickListener.invoke(item, extras);
            }
        }

        public final void bind( GameEntity item, int position, Function2<? super GameEntity, ? super FragmentNavigator.Extras, Unit> itemClickListener) {
            Intrinsics.checkNotNullParameter(item, "item");
            MineRecentlyAdapterBinding binding = this.binding;
            // Clearing on a null icon keeps a recycled row from showing the previous entity's
            // icon.
            if (item.getIcon() != null) {
                Glide.with(binding.ivGameLogo)
                        .load(item.getIcon())
                        .into(binding.ivGameLogo);
            } else {
                Glide.with(binding.ivGameLogo).clear(binding.ivGameLogo);
            }
            // The "mine_recently_logo_" prefix plus the position keeps transition names distinct
            // from the home lists and between rows.
            binding.ivGameLogo.setTransitionName(Intrinsics.stringPlus("mine_recently_logo_", Integer.valueOf(position)));
            binding.tvAppName.setText(item.getAppName());
            binding.getRoot().setOnClickListener(v -> onItemClick(binding, itemClickListener, item, v));
            View view = binding.ivShareItemEarnTag;
            Intrinsics.checkNotNullExpressionValue(view, "ivShareItemEarnTag");
            // 0 and 8 are View.VISIBLE and View.GONE, so the badge shows only when isEarn is true.
            view.setVisibility(item.isEarn() ? 0 : 8);
        }
    }
}
