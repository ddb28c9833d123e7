/*
 * Renders search results as rows showing a logo, title, optional rank and secondary tags, player
 * count and package size. ListAdapter diffs submitted lists with SearchResultDiffCallback, and
 * onBindViewHolder passes each item to SearchResultViewHolder.bind, which sets every view and
 * installs two tap handlers. A row tap reports the item together with extras that map its logo to
 * game_logo. A tap on the start button reports the item alone. Both handlers read their listener
 * from the adapter at tap time, so replacing a listener affects rows that are already bound.
 */
package com.velvora.goat.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velvora.goat.databinding.SearchResultAdapterBinding;
import com.bytedance.applog.tracker.Tracker;
import com.sheep.wealth.ssab.R;

import java.util.Arrays;
import java.util.List;

import unnamed.DpUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SearchResult;
import kotlin.TuplesKt;
import kotlin.Unit;

public final class SearchResultAdapter extends ListAdapter<SearchResult.Item, RecyclerView.ViewHolder> {
    /**
     * Receives the item when its start button is tapped; while it is null, taps are only tracked.
     */
    public Function1<? super SearchResult.Item, Unit> actionListener;
    /**
     * Receives the item and shared-element extras when a row is tapped.
     */
    public Function2<? super SearchResult.Item, ? super FragmentNavigator.Extras, Unit> clickListener;

    public SearchResultAdapter() {
        super(new SearchResultDiffCallback());
    }

    public final Function2<SearchResult.Item, FragmentNavigator.Extras, Unit> getClickListener() {
        return (Function2<SearchResult.Item, FragmentNavigator.Extras, Unit>) this.clickListener;
    }

    public final Function1<SearchResult.Item, Unit> getActionListener() {
        return (Function1<SearchResult.Item, Unit>) this.actionListener;
    }

    public final void setClickListener(Function2<? super SearchResult.Item, ? super FragmentNavigator.Extras, Unit> clickListener) {
        this.clickListener = clickListener;
    }

    public final void setActionListener(Function1<? super SearchResult.Item, Unit> actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SearchResult.Item item = getItem(position);
        // A holder of any other type is skipped instead of cast.
        SearchResultViewHolder searchResultViewHolder = holder instanceof SearchResultViewHolder ? (SearchResultViewHolder) holder : null;
        if (searchResultViewHolder != null) {
            // Asserts that the list entry is not null, so submitting a null item makes this bind
            // throw.
            Intrinsics.checkNotNullExpressionValue(item, "item");
            searchResultViewHolder.bind(item, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SearchResultAdapterBinding binding = SearchResultAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new SearchResultViewHolder(binding);
    }

    /**
     * The class is inner so its tap handlers can pass the enclosing adapter and read its current
     * listeners.
     */
    public final class SearchResultViewHolder extends RecyclerView.ViewHolder {
        public SearchResultAdapterBinding binding;

        public SearchResultViewHolder(SearchResultAdapterBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(SearchResultAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(SearchResult.Item item, int position) {
            Integer rankTagVisibility;
            Intrinsics.checkNotNullParameter(item, "item");
            SearchResultAdapterBinding itemBinding = this.binding;
            // With no icon the logo view is cleared.
            if (item.getIcon() != null) {
                ImageLoader.with(itemBinding.ivLogo).load(item.getIcon()).into(itemBinding.ivLogo);
            } else {
                ImageLoader.with(itemBinding.ivLogo).clear(itemBinding.ivLogo);
            }
            itemBinding.tvName.setText(item.getTitle());
            // The name differs for each position, for example iv_game_item_4. Both tap handlers
            // are reinstalled on every bind with this item.
            itemBinding.ivLogo.setTransitionName(Intrinsics.stringPlus("iv_game_item_", Integer.valueOf(position)));
            itemBinding.getRoot().setOnClickListener(view -> onCoverClicked(itemBinding, SearchResultAdapter.this, item, view));
            itemBinding.tvStart.setOnClickListener(view -> onActionClicked(SearchResultAdapter.this, item, view));
            boolean isEarn = item.isEarn();
            View rankTag = itemBinding.tvRankTag;
            Intrinsics.checkNotNullExpressionValue(rankTag, "tvRankTag");
            SearchResult.Item.Stat stat = item.getStat();
            String playCount = null;
            Integer hotRank = null;
            // The rank tag is shown only when hot_rank exists. Its text is set anyway: hot rank 3
            // gives "新品榜N0.3", and a missing rank gives "新品榜N0.null" while the tag is hidden.
            if ((stat == null ? null : stat.getHot_rank()) != null) {
                rankTagVisibility = 0;
            } else {
                rankTagVisibility = 8;
            }
            rankTag.setVisibility(rankTagVisibility.intValue());
            TextView rankTagText = itemBinding.tvRankTag;
            SearchResult.Item.Stat rankStat = item.getStat();
            if (rankStat != null) {
                hotRank = rankStat.getHot_rank();
            }
            rankTagText.setText(Intrinsics.stringPlus("新品榜N0.", hotRank));
            // Earning items get the make-money label; all other items get the start-game label.
            itemBinding.tvStart.setText(itemBinding.tvStart.getContext().getString(isEarn ? R.string.start_make_money : R.string.start_game));
            // generateTagEntity is called once here for visibility and again below for the text.
            // The secondary tag shows only for a non-empty list, and its text is the first entry.
            SearchResult.Item.Tags tags = item.generateTagEntity();
            List<String> secondary;
            Boolean hasSecondary = (tags == null || (secondary = tags.getSecondary()) == null) ? null : Boolean.valueOf(!secondary.isEmpty());
            View secondaryTag = itemBinding.tvSecondaryTag;
            Intrinsics.checkNotNullExpressionValue(secondaryTag, "tvSecondaryTag");
            secondaryTag.setVisibility((hasSecondary == null ? false : hasSecondary.booleanValue()) ? 0 : 8);
            TextView secondaryTagText = itemBinding.tvSecondaryTag;
            SearchResult.Item.Tags textTags = item.generateTagEntity();
            List<String> secondaryList;
            secondaryTagText.setText((textTags == null || (secondaryList = textTags.getSecondary()) == null || secondaryList.isEmpty()) ? null : secondaryList.get(0));
            View playerCount = itemBinding.tvPlayerCount;
            Intrinsics.checkNotNullExpressionValue(playerCount, "tvPlayerCount");
            SearchResult.Item.Stat countStat = item.getStat();
            // Unlike the rank list, an empty play_count string still counts as present here and
            // keeps the view visible.
            playerCount.setVisibility((countStat == null ? null : countStat.getPlay_count()) != null ? 0 : 8);
            TextView playerCountText = itemBinding.tvPlayerCount;
            String format = itemBinding.tvPlayerCount.getContext().getString(R.string.person_play_now_suffix);
            Intrinsics.checkNotNullExpressionValue(format, "tvPlayerCount.context.ge…g.person_play_now_suffix)");
            Object[] formatArgs = new Object[1];
            SearchResult.Item.Stat textStat = item.getStat();
            if (textStat != null) {
                playCount = textStat.getPlay_count();
            }
            // String.valueOf turns a missing count into the text "null", which is set only while
            // the view is hidden. A play_count of 250 is passed as the single format argument.
            formatArgs[0] = String.valueOf(playCount);
            String formatted = String.format(format, Arrays.copyOf(formatArgs, 1));
            Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(format, *args)");
            playerCountText.setText(formatted);
            View apkSize = itemBinding.tvApkSize;
            Intrinsics.checkNotNullExpressionValue(apkSize, "tvApkSize");
            item.getApk_size();
            // The size view is made visible on every bind, whatever the size value is.
            apkSize.setVisibility(0);
            itemBinding.tvApkSize.setText(DpUtils.formatSize(item.getApk_size(), 2));
        }

        /**
         * Tracks the tap, builds extras that map the logo to game_logo, and forwards them with the
         * item if a click listener is set.
         */
        public static final void onCoverClicked(SearchResultAdapterBinding itemBinding, SearchResultAdapter adapter, SearchResult.Item item, View v) {
            Tracker.onClick(v);
            Intrinsics.checkNotNullParameter(itemBinding, "$this_apply");
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(item, "$item");
            FragmentNavigator.Extras extras = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(TuplesKt.to(itemBinding.ivLogo, "game_logo"));
            Function2<SearchResult.Item, FragmentNavigator.Extras, Unit> clickListener = adapter.getClickListener();
            if (clickListener != null) {
                clickListener.invoke(item, extras);
            }
        }

        /**
         * Tracks the tap and forwards only the item to the action listener, if one is set.
         */
        public static final void onActionClicked(SearchResultAdapter adapter, SearchResult.Item item, View v) {
            Tracker.onClick(v);
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(item, "$item");
            Function1<SearchResult.Item, Unit> actionListener = adapter.getActionListener();
            if (actionListener != null) {
                actionListener.invoke(item);
            }
        }
    }

    public static final class SearchResultDiffCallback extends DiffUtil.ItemCallback<SearchResult.Item> {
        @Override
        public boolean areItemsTheSame(SearchResult.Item oldItem, SearchResult.Item newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Ids are compared with null-safe equality, so two items that both have null ids count
            // as the same item; their contents are then compared with equals.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(SearchResult.Item oldItem, SearchResult.Item newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
