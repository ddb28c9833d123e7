/*
 * Seeds an NPC leaderboard in the Room database from bundled avatar images and name lists, then
 * raises scores over time. refreshGrowingScore compares the stored refresh time with now. Within
 * one day it adds an increment once 30 minutes have passed, and on a day change it saves scores to
 * lastScore and reshuffles. The growthApplied flag is shared across pickGrowthScore calls, and
 * gameList caches fetched games for setGame.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.velvora.goat.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random
import kotlin.random.nextInt

/**
 * NPC排行榜管理类
 */
object RankManager {

    /**
     * 前三名的固定分数是否已分配
     */
    private var growthApplied = false

    /**
     * 第一名的候选分数
     */
    private val growthScore: Array<Int> = arrayOf(5505, 3203, 3808, 5203)

    /**
     * 每次增长的候选分数
     */
    private val wageScore: Array<Int> = arrayOf(0, 3, 5, 10, 30, 50, 100)

    /**
     * 可分配给NPC的游戏列表
     */
    private var gameList: List<Game>? = null

    /**
     * 创建NPC数据集合
     */
    private fun createRanks(names: List<String>, files: List<String>): List<NpcUser> {
        // Names and avatar files are paired by index and cut to the shorter list, so 12 names and
        // 10 files give 10 NPCs.
        val count = min(names.size, files.size)
        val data = mutableListOf<NpcUser>()
        for (i in 0 until count) {
            val score = pickGrowthScore(i)

            // lastScore starts as a random 505..6000, and the game fields stay null until setGame
            // fills them.
            val user = NpcUser(
                id = 0,
                name = names[i],
                avatar = files[i],
                score = score,
                lastScore = Random.nextInt(505..6000),
                gameId = null,
                gameIcon = null
            )

            data.add(user)
        }
        return data
    }

    /**
     * 获取增长分数
     */
    private fun pickGrowthScore(i: Int): Int {
        // 前三名尚未分配时，按位置给固定分数
        if (!growthApplied) {
            // Positions 0, 1 and 2 get a pick from growthScore, 1003 and 505. Reaching position 2
            // sets the flag, so later calls take the random branch.
            val score = when (i) {
                0 -> growthScore.random()
                1 -> 1003
                2 -> 505.also { growthApplied = true }
                else -> 0
            }
            return score
        }
        // 之后的分数为505以下的随机值
        else {
            // The roll is 10..500 inclusive, so the result is 5 to 495, always below the fixed
            // 505; a roll of 10 gives 495.
            return 505 - max(Random.nextInt(10..500), 0)
        }
    }

    /**
     * 计算增长分数
     */
    private fun applyGrowingScore(minute: Long, toNextDay: Boolean, now: Long, isEight: Boolean) {
        var data: List<NpcUser>? = null

        /**
         * 距上次刷新超过30分钟时增加分数
         */
        if (minute >= 30) {
            Log.d("RankManager", "growingScore minute >= 30")
            // One increment is drawn per refresh and shared by every NPC, except that at an 8
            // o'clock refresh the first row returned gets a flat 100.
            val score = wageScore.random()
            data = App.database.rankDao().getAll()
            data.forEachIndexed { i, user ->
                if (i == 0 && isEight) {
                    user.score += 100
                } else {
                    user.score += score
                }
            }
        }

        /**
         * 跨天时记录上一天的分数，打乱顺序后重新分配分数
         */
        if (toNextDay) {
            Log.d("RankManager", "growingScore toNextDay")
            growthApplied = false
            if (data == null) data = App.database.rankDao().getAll()
            // lastScore is copied after any increment above, so it includes it.
            data.forEach { user ->
                user.lastScore = user.score
            }
            // Shuffling first hands the fixed top scores to random NPCs each day, not to the
            // previous leaders.
            data = data.shuffled().onEachIndexed { i, user ->
                user.score = pickGrowthScore(i)
            }
        }

        // Nothing is saved when under 30 minutes passed on the same day, so the stored time stays
        // put and elapsed minutes keep growing until a later call crosses 30.
        if (data != null) {
            KeyValueStore.getInstance().putLong("rank_refresh_time", now)
            App.database.rankDao().updateAll(data)
        }

    }

    /**
     * 从资源目录中获取数据
     */
    private fun readAssetLines(context: Context, path: String): List<String> {
        val lines = mutableListOf<String>()
        context.assets.open(path).bufferedReader(Charsets.UTF_8).use { reader ->
            while (true) {
                // Blank lines are kept too, so a blank line in a name file becomes an NPC name.
                val line = reader.readLine() ?: break
                lines.add(line)
            }
        }
        return lines
    }

    /**
     * 设置游戏列表
     */
    suspend fun setGameList() {
        // Fetched once and cached; a failed or empty fetch leaves it null so the next call
        // retries.
        if (!gameList.isNullOrEmpty()) return

        val data = runCatching {
            App.client.fetchPage().data
        }.getOrNull()
        val list = data?.list
        if (!list.isNullOrEmpty()) {
            gameList = list
        }
    }

    /**
     * Sets a random game's id and icon on the passed object only; saving is up to the caller, and
     * with no list the user stays unchanged.
     */
    suspend fun setGame(npcUser: NpcUser) {
        withContext(Dispatchers.IO) {
            if (gameList.isNullOrEmpty()) setGameList()
            if (!gameList.isNullOrEmpty()) {
                val size = gameList!!.lastIndex
                val index = Random.nextInt(0..size)
                val game = gameList!![index]
                npcUser.gameId = game.id
                npcUser.gameIcon = game.icon
            }
        }
    }

    /**
     * 初始化NPC排行数据
     */
    fun initRankListIfNeeded(context: Context) {
        // Runs fire-and-forget on GlobalScope, and seeds only while the table is empty.
        GlobalScope.launch(Dispatchers.IO) {
            val exists = App.database.rankDao().getAny()
            if (exists != null) return@launch

            val manFiles =
                context.assets.list("npc/man")!!
                    .map { "file:///android_asset/npc/man/$it" }
            val womanFiles =
                context.assets.list("npc/woman")!!
                    .map { "file:///android_asset/npc/woman/$it" }
            val commonFiles =
                context.assets.list("npc/common")!!
                    .map { "file:///android_asset/npc/common/$it" }
            val manNames = readAssetLines(context, "npc/man_names.txt")
            val womanNames = readAssetLines(context, "npc/woman_names.txt")
            val commonNames = readAssetLines(context, "npc/common_names.txt")
            // The man list is built first, so with at least three entries it takes the fixed
            // scores and the other lists get the lower random ones.
            val manRanks = createRanks(manNames, manFiles)
            val womanRanks = createRanks(womanNames, womanFiles)
            val commonRanks = createRanks(commonNames, commonFiles)
            App.database.rankDao().insertAll(manRanks)
            App.database.rankDao().insertAll(womanRanks)
            App.database.rankDao().insertAll(commonRanks)
        }
    }

    /**
     * 刷新NPC排名上升积分
     */
    fun refreshGrowingScore(now: Long) {
        val nowCalendar = Calendar.getInstance()
        nowCalendar.timeInMillis = now
        val refreshTime = KeyValueStore.getInstance().getLong("rank_refresh_time", 0)
        val lastCalendar = Calendar.getInstance()
        // With no stored time, the last refresh counts as midnight today, so the first call
        // measures minutes since the day began.
        if (refreshTime <= 0L) {
            lastCalendar.timeInMillis = now
            lastCalendar.set(Calendar.HOUR_OF_DAY, 0)
            lastCalendar.set(Calendar.MINUTE, 0)
            lastCalendar.set(Calendar.SECOND, 0)
        } else {
            lastCalendar.timeInMillis = refreshTime
        }
        val lastTime = lastCalendar.timeInMillis
        if (lastCalendar[Calendar.YEAR] == nowCalendar[Calendar.YEAR] &&
            lastCalendar[Calendar.DAY_OF_YEAR] == nowCalendar[Calendar.DAY_OF_YEAR]
        ) {
            applyGrowingScore(
                TimeUnit.MILLISECONDS.toMinutes(now - lastTime),
                toNextDay = false,
                now = now,
                isEight = nowCalendar[Calendar.HOUR_OF_DAY] == 8
            )
        } else {
            // Minutes are measured from the last refresh to the midnight ending that day. For
            // example, last at 22:00 and now the next morning gives 120, so the increment applies
            // before the rollover.
            lastCalendar[Calendar.HOUR_OF_DAY] = 0
            lastCalendar[Calendar.MINUTE] = 0
            lastCalendar[Calendar.SECOND] = 0
            lastCalendar.add(Calendar.DAY_OF_YEAR, 1)
            applyGrowingScore(
                TimeUnit.MILLISECONDS.toMinutes(lastCalendar.timeInMillis - lastTime),
                toNextDay = true,
                now = now,
                isEight = nowCalendar[Calendar.HOUR_OF_DAY] == 8
            )
        }
    }

}
