/*
 * Renders a list of Game rows, each showing either a static image or a lazily set-up video, plus
 * its title, play count, score, earn badges, rank tag and secondary tag. Binding goes through
 * DailyViewHolder.bind. It reads the adapter-wide maxExposedPosition for exposure tracking and
 * asks the nested DailyVideoManager for each row's play position. When the adapter joins a
 * RecyclerView, the manager becomes the list's scroll listener. It maps row index i to play
 * position -i-1 and back, judges visibility only horizontally, and stores paused positions in a
 * cache on HomePagerVideoListManager before releasing the player. Image and video taps hand
 * shared-element extras to the transition callback.
 */
package com.velvora.goat.ui.adapters;

import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import android.graphics.Rect;
import android.text.TextUtils;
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

import com.velvora.goat.databinding.HomeGameListTypeDailyItemBinding;
import com.velvora.goat.utils.homepager.HomePagerVideoListManager;
import com.velvora.goat.view.BaseVideoView;
import com.bytedance.applog.tracker.Tracker;

import java.util.HashMap;
import java.util.Map;

import unnamed.Analytics;
import unnamed.Game;
import unnamed.ImageLoader;
import unnamed.DebugLog;
import unnamed.PlayerManager;
import unnamed.ScoreFormatter;

//维护列表的渲染和事件
public final class HomeGameAdapterDailyType extends ListAdapter<Game, RecyclerView.ViewHolder> {
    // 已上报曝光的最大位置
    public int maxExposedPosition = -1;
    /**
     * Tap callback for the image or the video; its video-view argument is null for image rows and
     * the row's own video view for video rows.
     */
    @Nullable
    public Function3<? super Game, ? super FragmentNavigator.Extras, ? super BaseVideoView, Unit> onItemTransitionClick;
    /**
     * Start-button callback; while it is null, button taps are ignored.
     */
    @Nullable
    public Function1<? super Game, Unit> onItemClick;

    //视频播放管理
    public final DailyVideoManager videoManager = new DailyVideoManager();
    //初始化函数
    public HomeGameAdapterDailyType(){
        // The diff callback identifies rows by id and compares contents by full Game equality when
        // a new list is submitted.
        super(new DailyDiffCallback());
    }

    public final Function3<Game, FragmentNavigator.Extras, BaseVideoView, Unit> getOnItemTransitionClick() {
        return (Function3<Game, FragmentNavigator.Extras, BaseVideoView, Unit>) onItemTransitionClick;
    }

    public final Function1<Game, Unit> getOnItemClick() {
        return (Function1<Game, Unit>) onItemClick;
    }

    /**
     * Delegates to cachePausedPosition2, which stores playPosition under targetIndex in the shared
     * cache and then releases the current player, so any playing video stops during this call.
     */
    public final void savePlayPosition(int targetIndex,long playPosition){
        videoManager.cachePausedPosition2(targetIndex,playPosition);
    }

    public final void setOnItemTransitionClick(Function3<? super Game, ? super FragmentNavigator.Extras, ? super BaseVideoView, Unit> callback) {
        this.onItemTransitionClick = callback;
    }

    public final void setOnItemClick(@Nullable Function1<? super Game, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Runs the manager's idle-scroll handling on demand, without waiting for a scroll event.
     */
    public final void refreshVisibleVideos(RecyclerView list) {
        videoManager.triggerScrollCheck(list);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Attaching must come first, because it installs the manager as the scroll listener; the
        // check that follows then evaluates the rows already on screen before any scroll happens.
        videoManager.attachToList(recyclerView);

        videoManager.triggerScrollCheck(recyclerView);
    }

    public final class DailyViewHolder extends RecyclerView.ViewHolder {
        public final HomeGameListTypeDailyItemBinding binding;
        /**
         * Every video row of this adapter gets the same tag; only the play position set in bind
         * differs per row.
         */
        public final String playTag = "HomeGameAdapterDailyType";

        public DailyViewHolder(@NonNull HomeGameListTypeDailyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The manager arrives as a parameter even though it is also the adapter's field;
         * onBindViewHolder passes that same field.
         */
        public final void bind(Game item, int position, DailyVideoManager videoManager) {

            HomeGameListTypeDailyItemBinding binding = this.binding;

            // 只在出现更靠后的位置时上报曝光
            if (position > maxExposedPosition) {

                // Same high-water rule as the other exposure counter: binding positions 0, 1 and
                // then 0 sends main_game_rec_exposure twice, with num 1 and 2.
                maxExposedPosition = position;

                Map<String,String> properite = new HashMap<>();
                properite.put("num", String.valueOf(maxExposedPosition+1));
                Analytics.INSTANCE.track("main_game_rec_exposure",properite);

            }
            //第一个item显示空请求
            binding.space.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

            binding.nameText.setText(item.getTitle());
            binding.playerCountText.setVisibility(item.getStat() != null && item.getStat().getPlay_count() != null ? View.VISIBLE : View.GONE);
            // When play_count is missing, the text becomes null followed by the suffix, but the
            // line above has already hidden the view.
            binding.playerCountText.setText(String.format("%s人已玩", item.getStat() == null ? null : item.getStat().getPlay_count()));

            binding.starCountText.setVisibility(item.getStat() != null && item.getStat().getScore() != null ? View.VISIBLE : View.GONE);
            String score =  item.getStat() == null ? null : item.getStat().getScore();
            // The score string goes through Double.parseDouble, so a non-numeric score throws
            // NumberFormatException during binding; a null score leaves hidden text that starts
            // with null.
            binding.starCountText.setText(String.format("%s分", score != null ? ScoreFormatter.format(Double.parseDouble(score), 1) : null));

            boolean isEarn = item.isEarn();

            // Both earn badges read one flag, so they appear or hide together.
            binding.redPacketTagImage.setVisibility(isEarn? View.VISIBLE : View.GONE);
            binding.withdrawTagText.setVisibility(isEarn? View.VISIBLE : View.GONE);
            //热门榜
            binding.rankTagText.setVisibility(item.getStat() != null && item.getStat().getHot_rank() != null ? View.VISIBLE:View.GONE);
            binding.rankTagText.setText("新品榜N0." + (item.getStat() == null ? null : item.getStat().getHot_rank()));

            binding.startButton.setText(isEarn?"开始赚钱" : "开始游戏");
            binding.startButton.setOnClickListener(v -> {
                Tracker.onClick(v);
                if (getOnItemClick() != null) {
                    getOnItemClick().invoke(item);
                }
            });
            Boolean isNotNullTag = item.getTag() == null || item.getTag().getSecondary() == null ? null : !item.getTag().getSecondary().isEmpty();
            binding.secondaryTagText.setVisibility(isNotNullTag != null && isNotNullTag ? View.VISIBLE : View.GONE);
            binding.secondaryTagText.setText(isNotNullTag != null && isNotNullTag ? item.getTag().getSecondary().get(0) : null);

            // An empty or null title_video picks the image branch; each branch sets the visibility
            // of both views because a recycled row may have shown the other branch.
            if (TextUtils.isEmpty(item.getTitle_video())) {
                binding.videoView.setVisibility(View.GONE);
                binding.iconImage.setVisibility(View.VISIBLE);
                // Row 3 gets game_daily_ivicon_3 as its transition name, while the click extras
                // map this view to the fixed name game_icon.
                binding.iconImage.setTransitionName("game_daily_ivicon_" + position);
                ImageLoader.with(binding.iconImage).load(item.getTitle_img()).into(binding.iconImage);
                binding.iconImage.setOnClickListener(v-> {
                    Tracker.onClick(v);
                    FragmentNavigator.Extras navigatorExtras = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(
                            TuplesKt.to(binding.iconImage,"game_icon")
                    );
                    if (getOnItemTransitionClick() != null) {
                        // Image rows pass null as the video view because no player is involved.
                        getOnItemTransitionClick().invoke(item, navigatorExtras,null);
                    }
                });

            } else {
                binding.videoView.setVisibility(View.VISIBLE);
                binding.iconImage.setVisibility(View.GONE);
                binding.videoView.setTransitionName("game_daily_videoview_" + position);
                binding.videoView.setPlayTag(playTag);
                // The row index is stored as a negative play position, so row 2 becomes -3;
                // getCurrentPlayPosition reverses this mapping.
                binding.videoView.setPlayPosition(videoManager.indexToPlayPosition(position));
                if (item.getTitle_video() != null) {
                    binding.videoView.loadCoverImage(item.getTitle_video(), 0);
                }


                // Sets up the video source lazily instead of starting playback while binding.
                binding.videoView.setUpLazy(item.getTitle_video(),true,null,null,"这是title");

                binding.videoView.setOnClickListener(v->{
                    Tracker.onClick(v);
                    FragmentNavigator.Extras navigatorExtras = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(
                            TuplesKt.to(binding.videoView,"videoview")
                    );
                    if (getOnItemTransitionClick() != null) {
                        // Video rows pass their own video view, so the receiver gets the row's
                        // player view along with the extras.
                        getOnItemTransitionClick().invoke(item, navigatorExtras,binding.videoView);
                    }


                });
            }
        }
    }

    public static final class DailyDiffCallback extends DiffUtil.ItemCallback<Game> {
        @Override
        public boolean areItemsTheSame(@NonNull  Game oldItem, @NonNull Game newItem) {
            // Ids are compared null-safely, so two games that both lack an id count as the same
            // row.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Game oldItem, @NonNull Game newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        HomeGameListTypeDailyItemBinding binding = HomeGameListTypeDailyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DailyViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only DailyViewHolder, whatever the
        // view type.
        DailyViewHolder dailyViewHolder = (DailyViewHolder) holder;
        Game item = getItem(position);
        dailyViewHolder.bind(item, position, videoManager);
    }

    public static final class DailyVideoManager extends HomePagerVideoListManager {

        @Override
        public int getCurrentPlayPosition() {
            // Reverses indexToPlayPosition: a current player at play position -3 yields row index
            // 2, and the player is read from PlayerManager on every call.
            return -PlayerManager.getCurrentPlayer().getPlayPosition() - 1;
        }

        @Override
        public void attachToList(@NonNull RecyclerView list) {
            // setOnScrollListener holds a single listener slot, so attaching replaces any listener
            // set earlier on that list through the same method.
            list.setOnScrollListener(this);
        }

        @Override
        public boolean isViewFullyVisible(@Nullable View view) {
           // A missing view counts as not visible.
           if(view == null){
               return false;
           }
            Rect localRect = new Rect();
            view.getLocalVisibleRect(localRect);
            // Only horizontal clipping counts: a view of width 300 whose visible rect starts at 40
            // returns false, while a view clipped only at the top or bottom still returns true.
            return localRect.left == 0 && localRect.right == view.getWidth();
        }


        public final int indexToPlayPosition(int targetIndex) {
            // Row 0 maps to -1, so every index of 0 or more gives a negative value.
            return -targetIndex - 1;
        }

        // 暂停时缓存播放位置
        public final void cachePausedPosition2(int position,long playPosition) {
            DebugLog.info("[每日推荐]缓存暂停播放的位置, 标号=" + position + " 播放位置=" + playPosition);
            // The key is the raw index passed in, not the negative play position, and the cache
            // lives on the companion, so all manager instances share it.
            HomePagerVideoListManager.Companion.getPlayPositionCache().put(position, playPosition);

            // Releasing comes after caching, so the position is recorded before the player is
            // released.
            PlayerManager.release();
        }


        //手动触发检查
        public final void triggerScrollCheck(RecyclerView list) {

            // Passing SCROLL_STATE_IDLE reuses the manager's end-of-scroll handling as a manual
            // check.
            onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        }

    }


}
