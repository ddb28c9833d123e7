package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Transaction
import com.velvora.goat.db.entity.AccountInfo
import kotlinx.coroutines.flow.Flow
import java.util.Date

// The DAO interfaces of AppDataBase, one per table (signrecord's is SignRecordDao.kt).

@Dao
interface EventDao

@Dao
interface GameDao {
    suspend fun getGameEntity(id: String): GameEntity?
    suspend fun getGameByPackage(packageName: String): GameEntity?
    suspend fun getAllGames(): List<GameEntity>

    /** The n games played, last played first; games never played are left out. */
    fun observeList(n: Int): Flow<List<GameEntity>>
    suspend fun insertGame(game: GameEntity)
    suspend fun updateGame(game: GameEntity)
    suspend fun updateGames(games: List<GameEntity>)
    suspend fun delete(gameId: String)

    /** The last play time (ms) of the game with this id. */
    suspend fun getPlayTime(token: String): Long?

    /** Stamps the end of a session on the game played last. */
    suspend fun updatePlayTime(endTime: Long)
}

/** play_history and the play_time_grouped view; implemented by PlayHistoryDao. */
@Dao
interface GameRecordDao {
    suspend fun insertPlayHistory(packageName: String): Long
    fun todayLaunchCount(): LiveData<Int?>
    suspend fun getPlayTime(): Long?
    suspend fun loadWrappers(packageNames: List<String>): List<GameWrapper>
    suspend fun getLaunchCount(): Int?
    fun getGamesFlow(): Flow<List<GameWrapper>>
    suspend fun updateEndTime(id: Long)

    /** Sets the end of the package's latest session to [date]. */
    suspend fun updateAppUsage(packageName: String, date: Date)
    suspend fun getLatestPlayHistory(): PlayHistory?
    fun totalGameTime(): LiveData<Long?>
    fun todayGameDuration(): LiveData<Long?>
}

@Dao
interface GameAssetsDao {
    suspend fun query(packageNames: List<String>): List<GameAssets>
    fun observe(packageNames: List<String>): Flow<List<GameAssets>>
    suspend fun insertAll(list: List<GameAssets>)
}

@Dao
interface CloudConfigDao {
    suspend fun query(nameSpace: String, key: String): CacheRecord?
    suspend fun deleteAll()
    suspend fun insertAll(list: List<CacheRecord>)
}

@Dao
interface DownloadRecordDao

@Dao
interface AccountInfoDao {
    suspend fun insert(info: AccountInfo)
    suspend fun insertAll(list: List<AccountInfo>)
    suspend fun getString(key: String): String?
    fun getStringLiveData(key: String): LiveData<String?>
}

@Dao
interface MsgEntityDao {
    /** page counts from 0; newest messages first. */
    suspend fun fetchPage(page: Int, pageSize: Int): List<SyncMessage>
    suspend fun markRead(id: Long, readStatus: Int)
    suspend fun markAllRead()
    suspend fun insertAll(list: List<SyncMessage>)
}

@Dao
interface SearchHistoryDao {
    /** Newest first. */
    fun observeHistory(): Flow<List<SearchHistory>>

    /** A key searched again moves to the top instead of being listed twice. */
    @Transaction
    suspend fun insertHistory(key: String) {
        deleteHistory(key)
        insert(SearchHistory(key = key, timestamp = System.currentTimeMillis()))
    }

    suspend fun insert(history: SearchHistory)
    suspend fun clearAll()
    suspend fun deleteHistory(key: String)
}

@Dao
interface FeedbackRecordDao

@Dao
interface GameWithDrawDao {
    fun todayWithdrawCount(): LiveData<Int?>
    fun getTodayWithdrawAmount(): LiveData<Double?>
}

@Dao
interface DeltaAmountDao {
    suspend fun addDeltaAmount(record: DeltaAmountRecord)
    fun getAmountSumCurrentDayFlow(day: String): Flow<Double>
}

@Dao
interface DailyTaskDao {
    fun getAllLiveData(): LiveData<List<TaskProcess>>
    suspend fun insertAll(records: List<TaskProcess>)
    suspend fun count(): Int
    suspend fun upsert(record: TaskProcess)
    suspend fun queryById(id: Int): List<TaskProcess>

    @Transaction
    suspend fun save(record: TaskProcess) {
        upsert(record)
    }
}

@Dao
interface GameRewardVideoDao

@Dao
interface NpcUserDao2 {
    fun insertAll(list: List<NpcUser>)
    fun updateAll(list: List<NpcUser>)
    fun getAny(): NpcUser?

    /** offset is a row offset; 10 users per call, highest score first. */
    suspend fun getRankList(offset: Int): List<NpcUser>
    fun getAll(): List<NpcUser>
}
