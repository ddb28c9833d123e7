/*
 * Renders a list of Game rows through ListAdapter, and MyHolder.bind fills each row's logo, title,
 * rank tag, secondary tag and start-button label. Row taps and start-button taps go to two
 * optional callbacks the host sets through the setters. A row tap also passes navigation extras
 * that map the logo view to a shared-element name. Each bind may report an exposure event, using
 * the adapter-wide maxExposedPosition that all holders share. BestTypeDiffCallback lets each
 * submitted list be diffed by game id and by full equality.
 */
package com.velvora.goat.ui.adapters;

import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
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

import com.velvora.goat.databinding.HomegameadapterbesttypeBinding;
import com.velvora.goat.view.BaseVideoView;
import com.bytedance.applog.tracker.Tracker;

import java.util.HashMap;
import java.util.Map;

import unnamed.Analytics;
import unnamed.Game;
import unnamed.ImageLoader;

// 维护列表的渲染和事件
public final class HomeGameAdapterBestType extends ListAdapter<Game, RecyclerView.ViewHolder> {
    /**
     * Row-tap callback taking the game, the shared-element extras and a video view; this adapter
     * always passes null for the video view, and a null callback makes row taps do nothing.
     */
    @Nullable
    public Function3<? super Game, ? super FragmentNavigator.Extras, ? super BaseVideoView, Unit> onItemTransitionClick;
    /**
     * Start-button callback; while it is null, button taps are ignored.
     */
    @Nullable
    public Function1<? super Game, Unit> onItemClick;
    // 已上报曝光的最大位置
    public int maxExposedPosition = -1;

    //初始化函数
    public HomeGameAdapterBestType(){
        // ListAdapter needs this item callback to diff each submitted list against the current one
        // before it dispatches row updates.
        super(new BestTypeDiffCallback());
    }

    /**
     * Casts away the wildcard bounds so the callback can be invoked with plain Game and Extras
     * arguments; the cast is unchecked, and the result is null when nothing has been set.
     */
    public final Function3<Game, FragmentNavigator.Extras, BaseVideoView, Unit> getOnItemTransitionClick() {
        return (Function3<Game, FragmentNavigator.Extras, BaseVideoView, Unit>) onItemTransitionClick;
    }

    public final Function1<Game, Unit> getOnItemClick() {
        return (Function1<Game, Unit>) onItemClick;
    }

    public final void setOnItemTransitionClick(Function3<? super Game, ? super FragmentNavigator.Extras, ? super BaseVideoView, Unit> callback) {
        this.onItemTransitionClick = callback;
    }

    public final void setOnItemClick(Function1<? super Game, Unit> callback) {
        this.onItemClick = callback;
    }

    public final class MyHolder extends RecyclerView.ViewHolder {
        public final HomegameadapterbesttypeBinding binding;

        public MyHolder(@NonNull HomegameadapterbesttypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * A row may be recycled, so each visibility, text, image and listener is set on every call
         * rather than only when data is present.
         */
        public final void bind(Game item, int position) {
            HomegameadapterbesttypeBinding binding = this.binding;
            // 只在出现更靠后的位置时上报曝光
            if (position > maxExposedPosition) {

                // The high-water mark is raised before tracking, so scrolling back never
                // re-reports; binding positions 0, 1, 2 and then 1 sends three events with num 1,
                // 2 and 3.
                maxExposedPosition = position;

                Map<String,String> properite = new HashMap<>();
                properite.put("num", String.valueOf(maxExposedPosition+1));
                Analytics.INSTANCE.track("main_game_casual_exposure",properite);

            }

            // Only the first three rows (positions 0 to 2) show the spacer.
            binding.space.setVisibility(position<3 ? View.VISIBLE:View.GONE);
            if(item.getIcon() != null){
                ImageLoader.with(binding.logoImage).load(item.getIcon()).into(binding.logoImage);
            } else {
                // Clearing matters for recycled rows; without it, a game with no icon would keep
                // the previous game's image.
                ImageLoader.with(binding.logoImage).clear(binding.logoImage);
            }
            binding.nameText.setText(item.getTitle());

            // The position makes each row's transition name unique, so row 4 gets game_new_logo_4;
            // the extras built on click map this view to the fixed name game_logo.
            binding.logoImage.setTransitionName("game_new_logo_" + position);
            // The listener is reattached on every bind, so it captures this bind's item rather
            // than the one the recycled row held before.
            binding.getRoot().setOnClickListener(v -> {
                Tracker.onClick(v);
                FragmentNavigator.Extras navigatorExtras = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(
                        TuplesKt.to(binding.logoImage, "game_logo")
                );
                if (getOnItemTransitionClick() != null) {
                    getOnItemTransitionClick().invoke(item, navigatorExtras,null);
                }
            });

            binding.startButton.setOnClickListener(v -> {
                Tracker.onClick(v);
                if (getOnItemClick() != null) {
                    getOnItemClick().invoke(item);
                }
            });

            boolean isEarn = item.isEarn();
            //热门榜
            binding.rankTagText.setVisibility(item.getStat() != null && item.getStat().getHot_rank() != null ? View.VISIBLE:View.GONE);
            // The text is built even when the rank is missing and then ends in null, but the line
            // above hides the view in that case.
            binding.rankTagText.setText("新品榜N0." + (item.getStat() == null ? null : item.getStat().getHot_rank()));

            binding.startButton.setText(isEarn?"开始赚钱" : "开始游戏");
            // Three-state check: null when the tag or its secondary list is missing, otherwise
            // whether the list has entries; only true shows the view, and it then shows the first
            // entry.
            Boolean isNotNullTag = item.getTag() == null || item.getTag().getSecondary() == null ? null : !item.getTag().getSecondary().isEmpty();
            binding.secondaryTagText.setVisibility(isNotNullTag != null && isNotNullTag ? View.VISIBLE : View.GONE);
            binding.secondaryTagText.setText(isNotNullTag != null && isNotNullTag ? item.getTag().getSecondary().get(0) : null);


        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        HomegameadapterbesttypeBinding binding = HomegameadapterbesttypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyHolder(binding);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only MyHolder, whatever the view type.
        MyHolder myHolder = (MyHolder) holder;
        Game item = getItem(position);
        myHolder.bind(item, position);
    }

    /**
     * Row identity is the game id, so a game whose other fields change in a new list is updated in
     * place rather than removed and re-inserted.
     */
    public static final class BestTypeDiffCallback extends DiffUtil.ItemCallback<Game> {
        @Override
        public boolean areItemsTheSame(@NonNull  Game oldItem, @NonNull Game newItem) {
            // Rows match by id, and contents compare the whole Game; both checks go through Intrinsics.a.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Game oldItem, @NonNull Game newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
