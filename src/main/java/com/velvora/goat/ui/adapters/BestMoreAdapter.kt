/*
 * Shows BestMoreBean rows in a RecyclerView, using each row's adapterType ordinal as its view
 * type: BANNER_ACT rows get a BannerViewHolder that hosts a pager of game images, and every other
 * type gets a GameViewHolder that shows the row's first game. ListAdapter diffs each submitted
 * list with BestMoreDiffCallback. Taps leave the adapter through three nullable listener fields
 * set by the owner. The game and banner listeners also receive FragmentNavigator.Extras that map
 * the tapped image to a shared-element name. The banner listener is copied into the pager's
 * adapter at bind time, so it must be set before banner rows bind.
 */
package com.velvora.goat.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velvora.goat.databinding.BestmoreadapterBannerBinding
import com.velvora.goat.databinding.BestmoreadapterBannerItemBinding
import com.velvora.goat.databinding.BestmoreadapterGameBinding
import com.velvora.goat.model.BestMoreBean
import com.bytedance.applog.tracker.Tracker
import com.sheep.wealth.ssab.R
import unnamed.DpUtils
import unnamed.Game
import unnamed.ImageLoader

class BestMoreAdapter : ListAdapter<BestMoreBean, RecyclerView.ViewHolder>(BestMoreDiffCallback()) {

    /**
     * Read when a game row is tapped, so it can be assigned any time before the tap.
     */
    var gameClickListener: ((Game, FragmentNavigator.Extras) -> Unit)? = null
    /**
     * Passed into the banner pager's adapter on each banner bind, so a later change only reaches
     * banner rows bound after it.
     */
    var bannerClickListener: ((Game, FragmentNavigator.Extras) -> Unit)? = null
    /**
     * Fired by the row's startText button and receives only the game, with no transition extras.
     */
    var actionClickListener: ((Game) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        val bestMoreBean = getItem(position)
        // Because the view type is the enum ordinal, onCreateViewHolder compares it against
        // BANNER_ACT.ordinal, and all other types share the game layout.
        return bestMoreBean.adapterType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bestMoreBean = getItem(position)
        when (bestMoreBean.adapterType) {
            // This relies on onCreateViewHolder creating a BannerViewHolder for the BANNER_ACT
            // ordinal.
            BestMoreBean.Types.BANNER_ACT -> (holder as BannerViewHolder).run {
                bind(bestMoreBean, position, bannerClickListener)
            }
            else -> (holder as? GameViewHolder)?.run {
                bind(bestMoreBean, position)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == BestMoreBean.Types.BANNER_ACT.ordinal) {
            BannerViewHolder(
                BestmoreadapterBannerBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        } else
            GameViewHolder(
                BestmoreadapterGameBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
    }

    class BannerViewHolder(private val binding: BestmoreadapterBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The pager adapter and indicator are wired once per holder, so rebinding only swaps the
         * list inside the existing adapter.
         */
        init {
            binding.pager.adapter = BannerItemAdapter()
            binding.indicator.setViewPager(binding.pager)
        }

        fun bind(
            bestMoreBean: BestMoreBean,
            position: Int,
            itemClickListener: ((Game, FragmentNavigator.Extras) -> Unit)?
        ) {
            // Reuses the adapter created in init, so submitList diffs the new banner games against
            // the ones already shown.
            val bannerItemAdapter = binding.pager.adapter as BannerItemAdapter
            bannerItemAdapter.submitList(bestMoreBean.data)
            // Item tap handlers read clickListener when tapped, so they see this value even though
            // it is assigned after submitList.
            bannerItemAdapter.clickListener = itemClickListener
        }

        /**
         * Shows one pager page per Game in the banner row's data.
         */
        class BannerItemAdapter :
            ListAdapter<Game, RecyclerView.ViewHolder>(BannerItemDiffCallback()) {

            var clickListener: ((Game, FragmentNavigator.Extras) -> Unit)? = null

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val bestMoreBean = getItem(position)
                (holder as BannerItemViewHolder).bind(bestMoreBean, position)
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder = BannerItemViewHolder(
                BestmoreadapterBannerItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            /**
             * Declared inner so item taps can read the enclosing adapter's clickListener.
             */
            inner class BannerItemViewHolder(val binding: BestmoreadapterBannerItemBinding) :
                RecyclerView.ViewHolder(binding.root) {

                fun bind(item: Game, position: Int) {
                    // The game with id "coin_double_bar_1" shows a bundled drawable instead of
                    // title_img and gets no transition name here.
                    if (item.id == "coin_double_bar_1") {
                        binding.icon.setImageResource(R.drawable.img_cash_double_bar)
                    } else {
                        val titleImg = item.title_img
                        if (titleImg != null) {
                            ImageLoader.with(binding.icon)
                                .load(titleImg)
                                .into(binding.icon)
                        } else {
                            // Clearing the view when title_img is null keeps a recycled page from
                            // showing the previous game's image.
                            ImageLoader.with(binding.icon).clear(binding.icon)
                        }
                        // Putting the position in the name keeps it distinct per page; for
                        // example, page 2 becomes "iv_banner_item_2".
                        binding.icon.transitionName = "iv_banner_item_$position"
                    }

                    // The listener is replaced on every bind, so a tap always carries the game
                    // currently bound to this page.
                    binding.icon.setOnClickListener {
                        Tracker.onClick(it)
                        // Maps the icon view to the shared-element name "game_icon" for the
                        // navigation transition.
                        val extras = FragmentNavigatorExtras(binding.icon to "game_icon")
                        clickListener?.invoke(item, extras)
                    }
                }
            }

            /**
             * Games are matched by id, and contents use Game's equals, so a changed field under
             * the same id rebinds that page.
             */
            class BannerItemDiffCallback : DiffUtil.ItemCallback<Game>() {
                override fun areItemsTheSame(oldItem: Game, newItem: Game): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(oldItem: Game, newItem: Game): Boolean {
                    return oldItem == newItem
                }
            }
        }
    }


    /**
     * Declared inner so the click handlers can reach the adapter's gameClickListener and
     * actionClickListener.
     */
    inner class GameViewHolder(private val binding: BestmoreadapterGameBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BestMoreBean, position: Int) {
            // A game row shows only the first Game of its data; when data is empty, none of the
            // row's views are touched.
            val game = item.data.firstOrNull()
            with(binding) {
                if (game != null) {
                    // Loads the icon when present and otherwise clears the logo, so a recycled
                    // view drops the old image.
                    game.icon?.let { icon -> ImageLoader.with(binding.logo).load(icon).into(binding.logo) }
                        ?: ImageLoader.with(binding.logo).clear(binding.logo)
                    name.text = game.title
                    // The name is unique per position; for example, position 3 becomes
                    // "iv_game_item_3".
                    binding.logo.transitionName = "iv_game_item_$position"
                    root.setOnClickListener {
                        Tracker.onClick(it)
                        val navExtras = FragmentNavigatorExtras(
                            //shareElements
                            binding.logo to "game_logo"
                        )
                        gameClickListener?.invoke(game, navExtras)
                    }
                    startText.setOnClickListener {
                        Tracker.onClick(it)
                        actionClickListener?.invoke(game)
                    }

                    //是否有现金奖励 & 热榜
                    val isEarn = game.isEarn
                    // The rank tag is visible only when stat and hot_rank are both non-null.
                    rankTag.isVisible = game.stat?.hot_rank != null
                    rankTag.text = "新品榜N0." + game.stat?.hot_rank
                    startText.text = if (isEarn) "开始赚钱" else "开始游戏"

                    //标签
                    secondaryTag.isVisible = game.tag?.secondary?.isNotEmpty() == true
                    secondaryTag.text = game.tag?.secondary?.firstOrNull()

                    //游戏人数
                    playerCount.isVisible = (game.stat?.play_count != null)
                    // Fills the person_play_now_suffix string resource with play_count turned to
                    // text.
                    playerCount.text = String.format(
                        playerCount.context.getString(R.string.person_play_now_suffix),
                        game.stat?.play_count.toString()
                    )
                    apkSize.isVisible = game.apk_size != null
                    apkSize.text = DpUtils.formatSize(game.apk_size, 2)
                }
            }

        }
    }

    class BestMoreDiffCallback : DiffUtil.ItemCallback<BestMoreBean>() {
        override fun areItemsTheSame(oldItem: BestMoreBean, newItem: BestMoreBean): Boolean {
            //banner只用一个adapter
            if (oldItem.adapterType == newItem.adapterType && newItem.adapterType == BestMoreBean.Types.BANNER_ACT) {
                return true
            }
            // Other rows are matched by type plus the id of their first game. Rows with empty
            // data compare as having no first id.
            return (oldItem.adapterType == newItem.adapterType && oldItem.data.firstOrNull()?.id == newItem.data.firstOrNull()?.id)
        }

        override fun areContentsTheSame(oldItem: BestMoreBean, newItem: BestMoreBean): Boolean {
            // Uses BestMoreBean's equals, so any difference between the two beans triggers a
            // rebind.
            return oldItem == newItem
        }
    }

}
