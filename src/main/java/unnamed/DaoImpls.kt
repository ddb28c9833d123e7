package unnamed

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import androidx.sqlite.db.SimpleSQLiteQuery
import com.velvora.goat.db.entity.AccountInfo
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Base of the DAO implementations written by hand. Statements bind their values as parameters.
 * Writes run in a Room transaction, whose end tells the table's observers (LiveData, Flow).
 */
abstract class RoomDao(@JvmField protected val db: RoomDatabase) {
    protected fun <T> rows(sql: String, args: Array<out Any?>, map: (Cursor) -> T): List<T> =
        db.query(sql, args).use { c -> ArrayList<T>(c.count).apply { while (c.moveToNext()) add(map(c)) } }

    protected suspend fun <T> read(sql: String, vararg args: Any?, map: (Cursor) -> T): List<T> =
        CoroutinesRoom.execute(db, false, Callable { rows(sql, args, map) })

    protected fun <T> flow(table: String, sql: String, vararg args: Any?, map: (Cursor) -> T): Flow<List<T>> =
        CoroutinesRoom.createFlow(db, false, arrayOf(table), Callable { rows(sql, args, map) })

    protected fun <T> live(table: String, sql: String, vararg args: Any?, map: (Cursor) -> T): LiveData<T?> =
        db.invalidationTracker.createLiveData(arrayOf(table), false, Callable { rows(sql, args, map).firstOrNull() })

    protected fun exec(sql: String, vararg args: Any?): Int =
        db.compileStatement(sql).use { SimpleSQLiteQuery.bind(it, args); it.executeUpdateDelete() }

    protected suspend fun <R> write(block: () -> R): R =
        CoroutinesRoom.execute(db, true, Callable { db.runInTransaction(Callable { block() }) })

    protected fun Cursor.str(col: String): String? = getColumnIndexOrThrow(col).let { if (isNull(it)) null else getString(it) }
    protected fun Cursor.lng(col: String): Long = getLong(getColumnIndexOrThrow(col))
    protected fun Cursor.lngOrNull(col: String): Long? = getColumnIndexOrThrow(col).let { if (isNull(it)) null else getLong(it) }
    protected fun Cursor.dbl(col: String): Double = getDouble(getColumnIndexOrThrow(col))

    companion object {
        /** These DAOs need no converter supplied to the database builder. */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}

class EventDaoImpl(db: RoomDatabase) : RoomDao(db), EventDao

class DownloadRecordDaoImpl(db: RoomDatabase) : RoomDao(db), DownloadRecordDao

class FeedbackRecordDaoImpl(db: RoomDatabase) : RoomDao(db), FeedbackRecordDao

class GameRewardVideoDaoImpl(db: RoomDatabase) : RoomDao(db), GameRewardVideoDao

class GameDaoImpl(db: RoomDatabase) : RoomDao(db), GameDao {
    private val conv = Converters()
    private val cols = listOf("id", "packageName", "appName", "icon", "lastPlayTime", "localVersionCode", "localVersionName",
        "remoteVersionName", "remoteVersionCode", "apkPath", "downloadUrl", "title_video", "tag", "forceUpdate")

    private fun game(c: Cursor) = GameEntity(c.str("id")!!, c.str("packageName"), c.str("appName"), c.str("icon"),
        conv.fromTimestamp(c.lngOrNull("lastPlayTime")), c.lng("localVersionCode"), c.str("localVersionName"),
        c.str("remoteVersionName"), c.lngOrNull("remoteVersionCode"), c.str("apkPath"), c.str("downloadUrl"),
        c.str("title_video"), conv.toTag(c.str("tag")), c.lng("forceUpdate").toInt())

    private fun values(g: GameEntity) = arrayOf<Any?>(g.id, g.packageName, g.appName, g.icon, conv.dateToLong(g.lastPlayTime),
        g.localVersionCode, g.localVersionName, g.remoteVersionName, g.remoteVersionCode, g.apkPath, g.downloadUrl,
        g.title_video, g.tag?.let { conv.tagToJson(it) }, g.forceUpdate)

    private fun update(g: GameEntity) = exec("UPDATE game SET ${cols.joinToString { "`$it`=?" }} WHERE id=?", *values(g), g.id)

    override suspend fun getGameEntity(id: String) = read("SELECT * FROM game WHERE id=? LIMIT 1", id) { game(it) }.firstOrNull()

    override suspend fun getGameByPackage(packageName: String) =
        read("SELECT * FROM game WHERE packageName=? LIMIT 1", packageName) { game(it) }.firstOrNull()

    override suspend fun getAllGames() = read("SELECT * FROM game") { game(it) }

    override fun observeList(n: Int) = flow("game", "SELECT * FROM game WHERE lastPlayTime IS NOT NULL ORDER BY lastPlayTime DESC LIMIT ?", n) { game(it) }

    override suspend fun insertGame(game: GameEntity) {
        write { exec("INSERT OR REPLACE INTO game (${cols.joinToString { "`$it`" }}) VALUES (${cols.joinToString { "?" }})", *values(game)) }
    }

    override suspend fun updateGame(game: GameEntity) {
        write { update(game) }
    }

    override suspend fun updateGames(games: List<GameEntity>) {
        write { games.forEach { update(it) } }
    }

    override suspend fun delete(gameId: String) {
        write { exec("DELETE FROM game WHERE id=?", gameId) }
    }

    override suspend fun getPlayTime(token: String) =
        read("SELECT lastPlayTime FROM game WHERE id=?", token) { it.lngOrNull("lastPlayTime") }.firstOrNull()

    override suspend fun updatePlayTime(endTime: Long) {
        write { exec("UPDATE game SET lastPlayTime=? WHERE id=(SELECT id FROM game ORDER BY lastPlayTime DESC LIMIT 1)", endTime) }
    }
}

class GameAssetsDaoImpl(db: RoomDatabase) : RoomDao(db), GameAssetsDao {
    private fun assets(c: Cursor) = GameAssets(c.str("packageName")!!, c.str("id")!!, c.dbl("earn_money"), c.dbl("left_money"))
    private fun selectIn(n: Int) = "SELECT * FROM game_assets WHERE packageName IN (${List(n) { "?" }.joinToString()})"

    override suspend fun query(packageNames: List<String>) =
        read(selectIn(packageNames.size), *packageNames.toTypedArray()) { assets(it) }

    override fun observe(packageNames: List<String>) =
        flow("game_assets", selectIn(packageNames.size), *packageNames.toTypedArray()) { assets(it) }

    override suspend fun insertAll(list: List<GameAssets>) {
        write {
            list.forEach {
                exec("INSERT OR REPLACE INTO game_assets (packageName,id,earn_money,left_money) VALUES (?,?,?,?)",
                    it.packageName, it.id, it.earn_money, it.left_money)
            }
        }
    }
}

class CloudConfigDaoImpl(db: RoomDatabase) : RoomDao(db), CloudConfigDao {
    override suspend fun query(nameSpace: String, key: String) =
        read("SELECT * FROM cloud_config WHERE nameSpace=? AND `key`=? LIMIT 1", nameSpace, key) {
            CacheRecord(it.str("nameSpace")!!, it.str("key")!!, it.str("value")!!, it.lng("updateTs"))
        }.firstOrNull()

    override suspend fun deleteAll() {
        write { exec("DELETE FROM cloud_config") }
    }

    override suspend fun insertAll(list: List<CacheRecord>) {
        write {
            list.forEach {
                exec("INSERT OR REPLACE INTO cloud_config (nameSpace,`key`,value,updateTs) VALUES (?,?,?,?)",
                    it.nameSpace, it.key, it.v, it.updateTs)
            }
        }
    }
}

class AccountInfoDaoImpl(db: RoomDatabase) : RoomDao(db), AccountInfoDao {
    override suspend fun insert(info: AccountInfo) = insertAll(listOf(info))

    override suspend fun insertAll(list: List<AccountInfo>) {
        write { list.forEach { exec("INSERT OR REPLACE INTO account_info (`key`,value) VALUES (?,?)", it.key, it.value) } }
    }

    override suspend fun getString(key: String) =
        read("SELECT value FROM account_info WHERE `key`=? LIMIT 1", key) { it.str("value") }.firstOrNull()

    override fun getStringLiveData(key: String) =
        live("account_info", "SELECT value FROM account_info WHERE `key`=? LIMIT 1", key) { it.str("value") }
}

class MsgEntityDaoImpl(db: RoomDatabase) : RoomDao(db), MsgEntityDao {
    override suspend fun fetchPage(page: Int, pageSize: Int) =
        read("SELECT * FROM MsgEntity ORDER BY create_time DESC, id DESC LIMIT ? OFFSET ?", pageSize, page * pageSize) {
            SyncMessage(it.lng("id"), it.str("icon"), it.str("content"), it.str("detail_url"), it.lngOrNull("create_time"),
                it.lng("read_status").toInt())
        }

    override suspend fun markRead(id: Long, readStatus: Int) {
        write { exec("UPDATE MsgEntity SET read_status=? WHERE id=?", readStatus, id) }
    }

    override suspend fun markAllRead() {
        write { exec("UPDATE MsgEntity SET read_status=?", 1) }
    }

    /** A message already stored keeps its read status. */
    override suspend fun insertAll(list: List<SyncMessage>) {
        write {
            list.forEach {
                exec("INSERT OR IGNORE INTO MsgEntity (id,icon,content,detail_url,create_time,read_status) VALUES (?,?,?,?,?,?)",
                    it.id, it.icon, it.content, it.detail_url, it.create_time, it.read_status)
            }
        }
    }
}

class SearchHistoryDaoImpl(db: RoomDatabase) : RoomDao(db), SearchHistoryDao {
    override fun observeHistory() = flow("searchhistory", "SELECT * FROM searchhistory ORDER BY timestamp DESC, id DESC") {
        SearchHistory(it.lng("id"), it.str("key")!!, it.lng("timestamp"))
    }

    override suspend fun insertHistory(key: String) = db.withTransaction { super.insertHistory(key) }

    override suspend fun insert(history: SearchHistory) {
        write { exec("INSERT INTO searchhistory (`key`,timestamp) VALUES (?,?)", history.key, history.timestamp) }
    }

    override suspend fun clearAll() {
        write { exec("DELETE FROM searchhistory") }
    }

    override suspend fun deleteHistory(key: String) {
        write { exec("DELETE FROM searchhistory WHERE `key`=?", key) }
    }
}

class GameWithDrawDaoImpl(db: RoomDatabase) : RoomDao(db), GameWithDrawDao {
    private val today = "FROM game_with_draw WHERE date(withDrawDate,'localtime')=date('now','localtime')"

    override fun todayWithdrawCount() = live("game_with_draw", "SELECT SUM(withDrawCount) AS n $today") { it.lngOrNull("n")?.toInt() }

    override fun getTodayWithdrawAmount() = live("game_with_draw", "SELECT SUM(withDrawAmount) AS n $today") {
        it.getColumnIndexOrThrow("n").let { i -> if (it.isNull(i)) null else it.getDouble(i) }
    }
}
