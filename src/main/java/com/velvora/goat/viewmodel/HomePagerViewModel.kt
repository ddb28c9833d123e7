/*
 * Builds the home screen's two lists of GameSection values: a recently played section made from
 * observed game entities joined with asset earnings and play history, and a pager list assembled
 * from several remote fetches, an optional cash-double banner and one section per recommended
 * game. Recently updates flow from listenerRecently into onRecentlyChanged, which compares them
 * with the last posted section before querying assets and history. It also restarts a single
 * asset-observing job whose results fill cachedGames, which PackageLookup reads later. refresh
 * resets recommendedPage to 0 and replaces pagerItems, while loadMore fetches the following page
 * and appends to the current list.
 */
package com.velvora.goat.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvora.goat.App
import com.velvora.goat.db.entity.AccountInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Analytics
import unnamed.DateWindows
import unnamed.Game
import unnamed.GameAssets
import unnamed.GameEntity
import unnamed.GameSection
import unnamed.RemoteConfig
import unnamed.info

class HomePagerViewModel(app: Application) : AndroidViewModel(app) {
    val pagerItems: MutableLiveData<List<GameSection>> = MutableLiveData()
    val recentlyItems: MutableLiveData<List<GameSection>> = MutableLiveData()

    /**
     * Each emission from the observed list goes to onRecentlyChanged while the given owner is
     * active.
     */
    fun listenerRecently(viewLifecycleOwner: LifecycleOwner) {
        App.client
            .getGameList(8)
            .observe(viewLifecycleOwner, ::onRecentlyChanged)
    }

    private fun onRecentlyChanged(newRecently: List<GameEntity>) {
        viewModelScope.launch {
            // Only an empty list or one section of type 6 is ever posted here, so the filter keeps
            // that section.
            val lastPagerItems = recentlyItems.value
            val groupByRecently =
                lastPagerItems?.filter {
                    it.gameType == 6
                }
            // Skips the assets query and the post when both lists are non-null and empty, or when
            // the first section and the new list have the same size and every new entity matches
            // the item at its position by id, name and icon.
            if (compareGameLists(groupByRecently, newRecently)) {  //比较不同会更新一次assets buffer
                info("新旧数据重复, 不更新Recently列表")
                return@launch
            }

            // Runs before the empty check, so an empty update still cancels the previous asset
            // observation and starts one for no packages.
            setUpGameAssetsQuery(newRecently)

            val target = mutableListOf<GameSection>()
            if (newRecently.isEmpty()) {
                recentlyItems.postValue(target)
                return@launch
            }
            val game = mutableListOf<Game>()
            // Null package names become "", matching the keys used by setUpGameAssetsQuery.
            val packageNames = newRecently.map { it.packageName ?: "" }
            val assets = App.instance.hostCallbacks?.queryAssets(packageNames)
            val wrappers = App.database.playHistoryDao.loadWrappers(packageNames)
            for (gameEntity in newRecently) {
                // Earnings fall back to 0.0 when hostCallbacks is null or no asset has the
                // package.
                val bonusCal = assets?.find {
                    it.packageName == gameEntity.packageName
                }?.earn_money ?: 0.0
                // The play duration is scaled by 1000 and truncated, e.g. 2.5 becomes 2500; with
                // no history row it is 0.
                val lastTimeCal = wrappers.find {
                    it.game.packageName == gameEntity.packageName
                }?.let {
                    (it.playDuration * 1000).toLong()
                } ?: 0L

                game.add(
                    Game(
                        gameEntity.id,
                        gameEntity.appName,
                        icon = gameEntity.icon,
                        title_video = gameEntity.title_video,
                        playTime = lastTimeCal,
                        hasEarn = bonusCal
                    )
                )
            }
            // The PackageLookup lets the section read cachedGames, which the asset job keeps
            // replacing after this post.
            target += GameSection(game, 6, PackageLookup())
            recentlyItems.postValue(target)
        }
    }

    /**
     * Replaced as a whole on each asset emission and shared by every PackageLookup instance.
     */
    private var cachedGames: MutableList<GameAssets> = mutableListOf()

    inner class PackageLookup {
        fun findGameByPackage(packageName: String): GameAssets? =
            cachedGames.find { it.packageName == packageName }
    }
    /**
     * Holds the one running asset observation; it is cancelled before a new one starts.
     */
    private var job: Job? = null

    fun setUpGameAssetsQuery(games: List<GameEntity>) {
        val packStrList = games.map {
            // A null package name becomes "".
            it.packageName ?: ""
        }

        job?.cancel()
        job = viewModelScope.launch {
            // Clearing before adding makes each emission replace the cache rather than grow it.
            val collector = FlowCollector<List<GameAssets>> {
                cachedGames.clear()
                cachedGames.addAll(it)
            }
            App.instance.hostCallbacks?.observeAssets(packStrList)
                ?.collect(collector)
        }
    }

    fun compareGameLists(list1: List<GameSection>?, list2: List<GameEntity>?): Boolean {
        // With a safe call, a null list yields null rather than true, so only two non-null empty
        // lists pass here.
        if ((list1?.isNullOrEmpty() == true) && (list2?.isNullOrEmpty() == true)) return true
        if ((list1?.isNullOrEmpty() == false) && (list1[0].list.isNotEmpty()) && (list2?.isNullOrEmpty() == false)) {
            // Only the first section is compared, each entity with the item at its own position, so
            // a new play order counts as a change.
            if (list1[0].list.size == list2.size) {
                for (gameEntity in list2) {
                    var found = false
                    for (other in list1[0].list) {
                        // Positions come from indexOf, which finds the first equal item. For
                        // example, a section [A, B] against new [A, B] matches, but against [B, A]
                        // it fails.
                        if ((gameEntity.id == other.id) && (gameEntity.appName == other.title) &&
                            (gameEntity.icon == other.icon) && (list2.indexOf(gameEntity) == list1[0].list.indexOf(other))
                        ) {
                            found = true
                            break
                        }
                    }
                    if (!found)
                        return false
                }
                return true
            }
        }
        // Differing sizes, an empty first section or a null or empty list on one side all count as
        // a change.
        return false
    }

    /** The last page of recommended games shown; refresh starts again at 0. */
    private var recommendedPage = 0

    //首页下拉
    fun refresh() {
        viewModelScope.launch {
            val sections = mutableListOf<GameSection>()
            val repository = App.client
            // Each fetch runs in turn inside runCatching, so a failure or an empty list only drops
            // that section (types 1, 2 and 3), and the others are still added.
            val defaultPageDeferred = runCatching {
                repository.fetchDefaultPage().data
            }.getOrNull()
            defaultPageDeferred?.takeIf { it.list.isNotEmpty() }?.let {
                sections.add(GameSection(it.list, 1))
            }
            val sectionPageDeferred = runCatching {
                repository.fetchSectionPage().data
            }.getOrNull()
            sectionPageDeferred?.takeIf { it.list.isNotEmpty() }?.let {
                sections.add(GameSection(it.list, 2))
            }
            val sectionGroupDeferred = runCatching {
                repository.fetchSectionGroup().data
            }.getOrNull()
            sectionGroupDeferred?.takeIf { it.list.isNotEmpty() }?.let {
                sections.add(GameSection(it.list, 3))
            }

            // The type 4 banner needs the remote flag, a withdraw marker that is missing or not
            // starting with "true", and a stored start time. It also needs a day count in 1..10; a
            // daysBetween result of 0 gives day 1.
            if (RemoteConfig.startCashDouble()) {
                val dataStore = App.instance.dataStore
                val withdrawn = dataStore.getString(AccountInfo.KEYS.CASH_DOUBLE_WITHDRAW_FINISH.value)
                if (withdrawn.isNullOrEmpty() || !withdrawn.startsWith("true")) {
                    val startString = dataStore.getString(AccountInfo.KEYS.CASH_DOUBLE_START_TIME.value)
                    if (!startString.isNullOrEmpty()) {
                        val start = startString.toLong()
                        val days = DateWindows.daysBetween(System.currentTimeMillis(), start) + 1
                        if (days in 1..10) {
                            val doubleGame = arrayListOf(Game("coin_double_bar_1"))
                            sections.add(GameSection(doubleGame, 4))
                            val data = HashMap<String, Any>()
                            data["from"] = "首页"
                            // Logged once per refresh that shows the banner.
                            Analytics.logEvent("double_banner_show", data)
                        }
                    }
                }
            }

            // Restarting at page 0 keeps later loadMore calls in step with the fresh list.
            recommendedPage = 0
            val recommendedDeferred = runCatching {
                repository.fetchRecommended(recommendedPage).data
            }.getOrNull()
            recommendedDeferred?.takeIf { it.list.isNotEmpty() }?.let {
                // Each recommended game gets its own single-item section of type 5.
                it.list.forEach { recommendGame ->
                    sections.add(
                        GameSection(
                            arrayListOf(recommendGame),
                            5
                        )
                    )
                }
            }

            // Assigned directly, replacing any sections that loadMore appended earlier.
            pagerItems.value = sections
            info(this@HomePagerViewModel.pagerItems.value)
        }
    }

    //首页上拉
    fun loadMore() {
        viewModelScope.launch {
            val sections = mutableListOf<GameSection>()
            val recommendedDeferred = runCatching {
                App.client.fetchRecommended(recommendedPage + 1).data
            }.getOrNull()

            // The page only advances on a non-empty result, so a failed or empty load asks for the
            // same page next time.
            if (recommendedDeferred != null && recommendedDeferred.list.isNotEmpty()) {
                recommendedPage++
                pagerItems.value?.let {
                    if (it.isNotEmpty()) {
                        // The existing sections are copied first, so the new list holds everything
                        // already shown plus the new page.
                        sections.addAll(it)
                    }
                }
                recommendedDeferred.list.forEach {
                    sections.add(
                        GameSection(
                            arrayListOf(it),
                            5
                        )
                    )
                }
                pagerItems.value = sections
            } else {
                // Re-assigning the same value still notifies observers when nothing was loaded.
                pagerItems.value = pagerItems.value
            }
            info("上拉 " + this@HomePagerViewModel.pagerItems.value)
        }
    }
}
