/*
 * A ListAdapter showing activity-type games as single icon rows; it diffs by id and then by
 * Game.equals. The id "coin_double_bar_1" shows a bundled drawable. Other games load title_img, or
 * clear the image when it is null, and get a per-position transition name. A click builds
 * shared-element extras that map the icon view to "game_icon". The game, those extras and a null
 * video view are then passed to clickListener. The listener is captured at bind time, so
 * setClickListener must run before rows are bound for them to react.
 */
package com.velvora.goat.ui.adapters;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velvora.goat.databinding.HomegameadapteractstypeLayoutBinding;
import com.velvora.goat.view.BaseVideoView;
import com.bytedance.applog.tracker.Tracker;
import com.sheep.wealth.ssab.R;

import java.util.Objects;

import unnamed.Game;
import unnamed.ImageLoader;

/**
 * 活动类型游戏
 */
public final class HomeGameAdapterActsType extends ListAdapter<Game, RecyclerView.ViewHolder> {

    public HomeGameAdapterActsType() {
        // ListAdapter uses this callback when a new list is submitted to decide which rows to
        // insert, remove or rebind.
        super(new DiffCallback());
    }

    public static final class DiffCallback extends DiffUtil.ItemCallback<Game> {

        @Override
        public boolean areItemsTheSame(@NonNull Game oldItem, @NonNull Game newItem) {
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        /**
         * Note that in kotlin, == checking on data classes compares all contents, but in Java,
         * typically you'll implement Object#equals, and use it to compare object contents.
         */
        @Override
        public boolean areContentsTheSame(@NonNull Game oldItem, @NonNull Game newItem) {
            return Objects.equals(oldItem, newItem);
        }
    }

    /**
     * Read in onBindViewHolder and captured by each row's click lambda; a later change only
     * reaches rows bound afterwards.
     */
    public Function3<? super Game, ? super FragmentNavigator.Extras, ? super BaseVideoView, Unit> clickListener;

    public final void setClickListener(Function3<? super Game, ? super FragmentNavigator.Extras, ? super BaseVideoView, Unit> clickListener) {
        this.clickListener = clickListener;
    }

    public static final class MyHolder extends RecyclerView.ViewHolder {

        public final HomegameadapteractstypeLayoutBinding binding;

        public MyHolder(HomegameadapteractstypeLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static final void onItemClick(
                HomegameadapteractstypeLayoutBinding this_apply, Function3<? super Game, ? super FragmentNavigator.Extras, ? super BaseVideoView, Unit> clickListener, Game item, View view
        ) {
            Tracker.onClick(view);
            FragmentNavigator.Extras extras = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(
                    TuplesKt.to(this_apply.iconImage, "game_icon")
            );
            // With no listener set, a click is only tracked.
            if (clickListener != null) {
                // This adapter always passes null as the BaseVideoView argument.
                clickListener.invoke(item, extras, null);
            }
        }


        public final void bind(
                Game item, int position,
                Function3<? super Game, ? super FragmentNavigator.Extras, ? super BaseVideoView, Unit> clickListener
        ) {
            final HomegameadapteractstypeLayoutBinding binding = this.binding;
            // getId must be non-null here; the special bar row keeps its bundled image and gets no
            // transition name.
            if (item.getId().equals("coin_double_bar_1")) {
                binding.iconImage.setImageResource(R.drawable.img_cash_double_bar);
            } else {
                if (item.getTitle_img() != null) {
                    ImageLoader.with(binding.iconImage).load(item.getTitle_img()).into(binding.iconImage);
                } else {
                    // Clearing stops a recycled view from showing the previous game's image.
                    ImageLoader.with(binding.iconImage).clear(binding.iconImage);
                }
                // The position suffix keeps names unique within the list, e.g. "game_hot_icon_0",
                // "game_hot_icon_1".
                binding.iconImage.setTransitionName("game_hot_icon_" + position);
            }
            binding.getRoot().setOnClickListener((view) -> {
                onItemClick(this.binding, clickListener, item, view);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HomegameadapteractstypeLayoutBinding binding = HomegameadapteractstypeLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyHolder(binding);
    }

    /**
     * Every holder comes from onCreateViewHolder as a MyHolder, so the cast holds.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).bind(
                getItem(position),
                position,
                clickListener
        );
    }
}
