/*
 * Renders a home feed of GameSection rows, picking a row layout from each section's gameType and
 * binding every row through the GameBindable interface. Except for the recommend row, each holder
 * wraps a horizontal list or pager with its own child adapter, passes it the section's games, and
 * forwards clicks to the one ItemListener given by setListener. Clicks are wired only on rows
 * bound after a listener is set. The recommend row shows a single game, and the adapter-level
 * maxExposedPosition records the furthest such row bound, for exposure analytics.
 */
package com.velvora.goat.ui.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import br.com.nestedrecyclerviewstate.staterestoration.NestedRecyclerViewStateRecoverAdapter
import com.velvora.goat.databinding.HomeGameListTypeActsBinding
import com.velvora.goat.databinding.HomeGameListTypeBestBinding
import com.velvora.goat.databinding.HomeGameListTypeDailyBinding
import com.velvora.goat.databinding.HomeGameListTypeRecommendBinding
import com.velvora.goat.databinding.HomeGameListTypeShareBinding
import com.velvora.goat.databinding.HomegamelistTypeRecentlyBinding
import com.velvora.goat.view.BaseVideoView
import com.velvora.goat.viewmodel.HomePagerViewModel
import com.bytedance.applog.tracker.Tracker
import unnamed.Analytics
import unnamed.Game
import unnamed.GameSection
import unnamed.ImageLoader
import unnamed.DebugLog
import unnamed.ScoreFormatter

/**
 * Rows are GameSection values that GameDiffCallback diffs, and onCreateViewHolder builds a
 * different holder type for each gameType.
 */
class HomeGameAdapter: NestedRecyclerViewStateRecoverAdapter<GameSection, RecyclerView.ViewHolder>(GameDiffCallback()){
        /**
         * Every holder reads this at bind time, so a new listener reaches only rows bound after
         * the change.
         */
        private var itemListener: ItemListener? = null

        fun setListener(listener: ItemListener?) {
            itemListener = listener
        }

        /**
         * gameType also serves as the view type: 1, 2, 3, 4 and 6 get dedicated holders, and any
         * other value, such as 5, falls to RecommendHolder.
         */
        override fun getItemViewType(position: Int): Int {
            return getItem(position).gameType
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Every holder made in onCreateViewHolder implements GameBindable, so the cast holds
            // for any view type this adapter creates.
            val item = getItem(position)
            (holder as GameBindable).bind(item,itemListener, position)
            // The base adapter's bind runs after the holder's own bind, so the holder's item and
            // inner adapter are already set when it runs.
            super.onBindViewHolder(holder, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each branch inflates a layout without attaching it to the parent, because
            // RecyclerView attaches the item view itself.
            return when(viewType) {
                1 -> {
                    val binding =
                        HomeGameListTypeDailyBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    DailyHolder(binding)
                }
                2 -> {
                    val binding =
                        HomeGameListTypeShareBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    ShareHolder(binding)
                }
                3 -> {
                    val binding =
                        HomeGameListTypeBestBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    BestHolder(binding)
                }
                4 -> {
                    val binding =
                        HomeGameListTypeActsBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    ActsHolder(binding)
                }
                6 -> {
                    val binding =
                        HomegamelistTypeRecentlyBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    RecentlyHolder(binding)
                }
                else -> {
                    // Every type not matched above, such as 5 or 0, gets the recommend layout.
                    val binding =
                        HomeGameListTypeRecommendBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    RecommendHolder(binding)
                }
            }
        }

    /**
     * Submitting a fresh copy means a repeated call with the same list instance still gets diffed,
     * since ListAdapter ignores a list identical to the current one. Later changes to the caller's
     * list also leave the submitted snapshot alone.
     */
    override fun submitList(list: MutableList<GameSection>?) {
        super.submitList(list?.toMutableList())
    }

    /**
     * Callbacks the holders invoke. The Int passed to onGameTagClick names the source row: 1 for
     * daily, 3 for best, 5 for recommend.
     */
    interface ItemListener {
        fun onCashDoubleItemClick(game: Game, extras: FragmentNavigator.Extras?, view: BaseVideoView?)
        fun onItemClick(game: Game, extras: FragmentNavigator.Extras?, view: BaseVideoView?)
        fun onDailyListBound(list: RecyclerView)
        fun onGameTagClick(game: Game, type: Int)
        fun onDailyClick(view: View)
        fun onBestClick(view: View)
        fun onShareClick(view: View)
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    fun onItemIdChanged(id: Long?) {

    }

    class GameDiffCallback : DiffUtil.ItemCallback<GameSection>() {
            override fun areItemsTheSame(oldItem: GameSection, newItem: GameSection): Boolean {
                // Two sections only match when they share a type and both have games.
                // An empty section never matches, so it is diffed as a removal plus an insertion.
                return oldItem.gameType == newItem.gameType && oldItem.list.isNotEmpty() && newItem.list.isNotEmpty()
            }

            /**
             * Relies on GameSection's equals. When it returns false for a matched row, that row is
             * bound again through onBindViewHolder.
             */
            override fun areContentsTheSame(oldItem: GameSection, newItem: GameSection): Boolean {
                return oldItem == newItem
            }
        }

    /**
     * Lets onBindViewHolder bind any row type with one call, without knowing the concrete holder.
     */
    interface GameBindable {
            fun bind(item: GameSection, listener: ItemListener?, position: Int)
        }

    /**
     * Daily row: a horizontal list that snaps one page at a time, with one header click target
     * that has two views.
     */
    class DailyHolder(
            val binding: HomeGameListTypeDailyBinding,
        ) : RecyclerView.ViewHolder(binding.root), GameBindable, unnamed.ExposureTrackable {

            /**
             * Set on each bind and read by id, so reading id before the first bind throws
             * UninitializedPropertyAccessException.
             */
            private lateinit var item: GameSection

            /**
             * The layout manager, snap helper and child adapter are made once per holder and
             * reused on every later bind.
             */
            init {
                binding.homePageDailyList.layoutManager =
                    LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
                PagerSnapHelper().attachToRecyclerView(binding.homePageDailyList)
                binding.homePageDailyList.adapter = HomeGameAdapterDailyType()

                // With nested scrolling off, this list does not dispatch its scrolls as nested
                // scrolls to a scrolling parent.
                binding.homePageDailyList.isNestedScrollingEnabled = false
            }

            override fun bind(item: GameSection, listener: ItemListener?, position: Int) {
                this.item = item

                val adapter = this.binding.homePageDailyList.adapter as HomeGameAdapterDailyType
                adapter.submitList(item.list)

                // Hands the inner list to the listener on every bind, including rebinds of the
                // same section.
                listener?.onDailyListBound(this.binding.homePageDailyList)

                if (listener != null) {
                    // A transition click opens the game, and a plain item click reports tag type
                    // 1.
                    adapter.onItemTransitionClick = listener::onItemClick
                    adapter.onItemClick = {
                        listener.onGameTagClick(it, 1)
                    }
                }
                // The text and the icon share one handler, so both report the same daily click.
                val clickListener = View.OnClickListener {
                    handleDailyClick(listener, it)
                }
                binding.tvPlayAndEarn.setOnClickListener(clickListener)
                binding.ivPlayAndEarn.setOnClickListener(clickListener)
            }

            /**
             * The id is the section's gameType as text, so a daily row has the id "1".
             */
            override val id: String
                get() = "${item.gameType}"

            override fun getLayoutManager(): RecyclerView.LayoutManager? {
                return binding.homePageDailyList.layoutManager
            }

            companion object {
                /**
                 * Tracker records the click before the listener runs, so the click is tracked even
                 * when no listener is set.
                 */
                private fun handleDailyClick(listener: ItemListener?, view: View) {
                    val view = view
                    Tracker.onClick(view)
                    listener?.onDailyClick(view)
                }
            }
        }

    /**
     * Share row: a horizontal list with no snapping and a "more" link.
     */
    class ShareHolder(
            val binding: HomeGameListTypeShareBinding,
        ) : RecyclerView.ViewHolder(binding.root), GameBindable, unnamed.ExposureTrackable {

            private lateinit var item: GameSection

            init {
                binding.listView.layoutManager =
                    LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)

                binding.listView.adapter = HomeGameAdapterShareType()
                binding.listView.isNestedScrollingEnabled = false
            }

            override fun bind(item: GameSection, listener: ItemListener?, position: Int) {
                this.item = item

                val adapter = this.binding.listView.adapter as HomeGameAdapterShareType
                adapter.submitList(item.list)

                if (listener != null) {
                    adapter.itemClickListener = listener::onItemClick
                    // The "more" link is wired only when a listener is present.
                    binding.moreText.setOnClickListener {
                        listener.onShareClick(it)
                    }
                }
            }

            override val id: String
                get() = "${item.gameType}"

            override fun getLayoutManager(): RecyclerView.LayoutManager? {
                return binding.listView.layoutManager
            }
        }

    /**
     * Recent-games row: a horizontal list with no snap helper, and nested scrolling left at its
     * default.
     */
    class RecentlyHolder(
            val binding: HomegamelistTypeRecentlyBinding,
        ) : RecyclerView.ViewHolder(binding.root), GameBindable, unnamed.ExposureTrackable {
            private lateinit var item: GameSection

            init {
                binding.list.layoutManager =
                    LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)

                binding.list.adapter = HomeGameAdapterRecentlyType()
            }

            override fun bind(item: GameSection, listener: ItemListener?, position: Int) {
                this.item = item

                val adapter = this.binding.list.adapter as HomeGameAdapterRecentlyType
                adapter.submitList(item.list)

                // Logs the child adapter's count straight after submitList. ListAdapter diffs
                // asynchronously, so this count can still be the previous list's.
                DebugLog.i("itemCount=${adapter.itemCount}")
                if (listener != null) {
                    adapter.itemClickListener = listener::onItemClick
                }
                // The filter is set only when extraDataHandler is a PackageLookup. Any other value
                // sets it to null, which replaces a filter left by an earlier bind.
                adapter.pagerFilter = item.extraDataHandler as? HomePagerViewModel.PackageLookup
            }

            override val id: String
                get() = "${item.gameType}"

            override fun getLayoutManager(): RecyclerView.LayoutManager? {
                return binding.list.layoutManager
            }

        }

    /**
     * Best row: three horizontal rows that scroll sideways, so 9 games fill 3 columns of 3, with
     * page snapping.
     */
    class BestHolder(
            val binding: HomeGameListTypeBestBinding,
        ) : RecyclerView.ViewHolder(binding.root), GameBindable, unnamed.ExposureTrackable {

            private lateinit var item: GameSection

            init {
                binding.list.layoutManager =
                    GridLayoutManager(binding.root.context, 3, GridLayoutManager.HORIZONTAL, false)
                PagerSnapHelper().attachToRecyclerView(binding.list)
                binding.list.adapter = HomeGameAdapterBestType()

                binding.list.isNestedScrollingEnabled = false
            }

            override fun bind(item: GameSection, listener: ItemListener?, position: Int) {
                this.item = item

                val adapter = this.binding.list.adapter as HomeGameAdapterBestType
                adapter.submitList(item.list)

                if (listener != null) {
                    adapter.onItemTransitionClick = listener::onItemClick
                    // An item click reports tag type 3, and the "more" text opens the best list.
                    adapter.onItemClick = {
                        listener.onGameTagClick(it, 3)
                    }
                    binding.tvMore.setOnClickListener {
                        listener.onBestClick(it)
                    }
                }
            }

            override val id: String
                get() = "${item.gameType}"

            override fun getLayoutManager(): RecyclerView.LayoutManager? {
                return binding.list.layoutManager
            }
        }

    /**
     * Activity row: a ViewPager2 whose page indicator follows the pager.
     */
    inner class ActsHolder(
            val binding: HomeGameListTypeActsBinding,
        ) : RecyclerView.ViewHolder(binding.root), GameBindable, unnamed.ExposureTrackable {

            private lateinit var item: GameSection

            init {
                binding.list.adapter = HomeGameAdapterActsType()
                // The indicator is attached once in init, so later submitList calls update the
                // same pager it watches.
                binding.indicator.setViewPager(binding.list)
            }

            override fun bind(
                item: GameSection,
                listener: ItemListener?,
                position: Int
            ) {
                this.item = item
                // Fires each time this row is bound, so scrolling back to it or rebinding it sends
                // the event again.
                Analytics.trackEvent("main_activity_show")
                val adapter = binding.list.adapter as HomeGameAdapterActsType
                adapter.submitList(item.list)
                // With no listener, the child adapter keeps any click handler set by an earlier
                // bind.
                listener?.let {
                    adapter.clickListener = it::onCashDoubleItemClick
                }
            }

            override val id: String
                get() = "${item.gameType}"

            override fun getLayoutManager(): RecyclerView.LayoutManager? {
                // ViewPager2 keeps its inner RecyclerView private, so it is read via reflection
                val pagerInstance = try {
                    // The lookup depends on ViewPager2 keeping a private field with exactly this
                    // name.
                    val field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
                    field.isAccessible = true
                    field.get(binding.list) as? RecyclerView
                } catch (_: Throwable) {
                    // Any failure, such as a missing field or denied access, yields null, and the
                    // caller then gets no layout manager.
                    null
                }
                return pagerInstance?.layoutManager
            }

        }

    /**
     * Declared inner so it can read the outer adapter's getItem and maxExposedPosition. It shows
     * only the first game of its section.
     */
    inner class RecommendHolder(
            val binding: HomeGameListTypeRecommendBinding,
        ) : RecyclerView.ViewHolder(binding.root), GameBindable {

            /**
             * Given to the video view as its play tag, so every recommend row shares one tag
             * value.
             */
            val tag = "NiceTypeHolder"

            override fun bind(item: GameSection, listener: ItemListener?, position: Int) {
                // Only positions beyond the highest seen are counted. Binding rows 0 to 4 in turn
                // sends num 1 to 5, and scrolling back to row 2 sends nothing.
                if (position > maxExposedPosition) {
                    maxExposedPosition = position
                    val dataMap = HashMap<String, String>()
                    dataMap["num"] = (maxExposedPosition + 1).toString()
                    Analytics.trackEventWithParams("main_game_all_exposure", dataMap)
                }
                // This check comes after the exposure step, so an empty section still counts as
                // exposed but leaves its views as they were from the previous bind.
                if (item.list.isEmpty()) {
                    return
                }
                // The first entry is cast to Game, which assumes the section's list holds Game
                // objects.
                val game = item.list[0] as Game
                binding.nameText.text = game.title
                binding.playerCountText.visibility = if (game.stat?.play_count != null) View.VISIBLE else View.GONE
                // When play_count is null the text is still set, reading "null", but the view is
                // hidden.
                binding.playerCountText.text = String.format("%s人已玩", game.stat?.play_count)

                binding.starCountText.visibility = if (game.stat?.score != null) View.VISIBLE else View.GONE
                // The score goes to ScoreFormatter with 1 as the second argument, and the view is
                // hidden when the score is null.
                binding.starCountText.text = String.format("%s分", game.stat?.score?.let { ScoreFormatter.format(it.toDouble(), 1) })

                val isEarn = game.isEarn

                binding.rankTagText.visibility = if(game.stat?.hot_rank != null) View.VISIBLE else View.GONE
                binding.rankTagText.text = "新品榜N0.${game.stat?.hot_rank}"
                // The start label depends on whether the game is an earning game.
                binding.startButton.text = if (isEarn) "开始赚钱" else "开始游戏"

                // The secondary tag shows only when the list is present and non-empty, and then
                // shows its first entry.
                val useSecondaryTag = game.tag?.secondary?.isNotEmpty() == true
                binding.secondaryTagText.visibility =
                    if (useSecondaryTag) View.VISIBLE else View.GONE
                binding.secondaryTagText.text = game.tag?.secondary?.firstOrNull()

                binding.playerCountText.visibility = if (game.stat?.play_count != null) View.VISIBLE else View.GONE
                binding.playerCountText.text =  String.format("%s人已玩", game.stat?.play_count)

                // The title row shows on the first item and wherever the previous section is not of type 5
                binding.titleLayout.visibility =
                    if (position == 0 || (position > 0 && getItem(
                            position - 1
                        ).gameType != 5)
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                // With no title video, a static image shows and the whole card opens the game.
                // With a video, the video view takes over and handles the click.
                if (TextUtils.isEmpty(game.title_video)) {
                    binding.videoView.visibility = View.GONE
                    binding.iconImage.visibility = View.VISIBLE
                    ImageLoader.with(binding.iconImage).load(game.title_img).into(binding.iconImage)
                    binding.itemRoot.setOnClickListener {
                        handleCardClick(listener, game, it)
                    }
                } else {
                    binding.videoView.visibility = View.VISIBLE
                    binding.iconImage.visibility = View.GONE
                    // The card click is cleared because holders are recycled, and a handler left
                    // from an earlier image-only game would otherwise stay active.
                    binding.itemRoot.setOnClickListener(null)
                    // Adding the position keeps shared-element names unique across rows, for
                    // example "game_nice_videoview_7" for row 7.
                    binding.videoView.transitionName = "game_nice_videoview_" + position
                    binding.videoView.playTag = tag
                    // The view's tag holds the bound game, and playPosition holds this row's
                    // position.
                    binding.videoView.tag = game
                    binding.videoView.playPosition = position
                    game.title_video?.let { binding.videoView.loadCoverImage(it,0) }
                    binding.videoView.setUpLazy(game.title_video, true, null, null, "这是title")
                    binding.videoView.setOnClickListener {
                        handleVideoClick(listener, game, binding, it)
                    }
                }
                // The start button reports tag type 5 instead of opening the game directly.
                binding.startButton.setOnClickListener {
                    handleRankClick(listener, game, it)
                }
            }

                private fun handleVideoClick(
                    listener: ItemListener?,
                    game: Game,
                    binding: HomeGameListTypeRecommendBinding,
                    v: View
                ) {
                    val view = v
                    Tracker.onClick(view)
                    // Passes the video view itself with null extras, so the listener can use the
                    // playing view when it opens the game.
                    listener?.onItemClick(game, null, binding.videoView)
                }

                private fun handleCardClick(
                    listener: ItemListener?,
                    game: Game,
                    v: View
                ) {
                    val view = v
                    Tracker.onClick(view)
                    // A card click passes no view, since no video is shown in this case.
                    listener?.onItemClick(game, null, null)
                }

                private fun handleRankClick(
                    listener: ItemListener?,
                    game: Game,
                    v: View
                ) {
                    val view = v
                    Tracker.onClick(view)
                    listener?.onGameTagClick(game, 5)
                }
        }

    /**
     * Starts at -1 so that binding position 0 counts as the first exposure. It is only ever
     * raised, and every RecommendHolder shares it.
     */
    private var maxExposedPosition: Int = -1

}
