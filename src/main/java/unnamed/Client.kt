package unnamed

import androidx.collection.ArrayMap
import com.velvora.goat.db.AppDataBase
import com.velvora.goat.db.entity.AccountInfo
import com.velvora.goat.model.GameDetail
import com.richox.base.RichOX
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/** The app's data client: the game server's API and the app's database. */
class Client {
    /**
     * The service follows the configured base URL; the database is created the first time a
     * method uses it.
     */
    private val dbLazy = lazy { AppDataBase.getInstance() }

    val _apiService: ApiService
        get() = ApiService.getInstance()
    private val _db
        get() = dbLazy.value

    suspend fun fetchWithParams(packageName: String, args: ArrayMap<String, String>): OrganicBean {
        return _apiService.fetchWithParams(packageName, args)
    }

    suspend fun fetchPageDetail(type: Int = 0): ApiResponse<GameList> {
        return _apiService.fetchPageDetail(type)
    }

    suspend fun fetchDefaultPage(): ApiResponse<GameList> {
        return _apiService.fetchDefaultPage()
    }

    suspend fun fetchPage(type: Int = 0): ApiResponse<GameList> {
        return _apiService.fetchPage(type)
    }

    suspend fun fetchByName(packageName: String) = _apiService.fetchByName(packageName)

    suspend fun getGameDetail(packageName: String): ApiResponse<GameDetail> {
        return _apiService.getGameDetail(packageName)
    }

    suspend fun fetchRecommended(page: Int = 0): ApiResponse<GameList> {
        return _apiService.fetchRecommended(page)
    }

    suspend fun fetchSectionPage(): ApiResponse<GameList> = _apiService.fetchSectionPage()

    suspend fun fetchSectionGroup(): ApiResponse<GameList> = _apiService.fetchSectionGroup()

    suspend fun search(key: String): ApiResponse<SearchResult> = _apiService.search(key)

    suspend fun fetchMessages(): ApiResponse<MsgListBean> = _apiService.fetchMessages()

    suspend fun fetchHome(): ApiResponse<GameList> {
        return _apiService.fetchHome()
    }

    val historyFlow: Flow<List<GameEntity>>
        get() = _db.getGameDao().observeList(8)

    /** The last [count] games played, newest first. */
    fun getGameList(count: Int): LiveData<List<GameEntity>> = _db.getGameDao().observeList(count).asLiveData()

    suspend fun getGame(id: String): GameEntity? = _db.getGameDao().getGameEntity(id)

    /** The local game with this package name. */
    suspend fun fetchInfo(packageName: String): GameEntity? = _db.getGameDao().getGameByPackage(packageName)

    suspend fun insertGame(game: GameEntity) = _db.getGameDao().insertGame(game)

    suspend fun getAllGames(): List<GameEntity> = _db.getGameDao().getAllGames()

    suspend fun updateGames(games: List<GameEntity>) = _db.getGameDao().updateGames(games)

    /** Records an installed version of the game [id]; returns the updated game, or null if it is not stored. */
    suspend fun recordUpdate(id: String, versionCode: Long, versionName: String?, apkPath: String, packageName: String): GameEntity? {
        val game = getGame(id) ?: return null
        game.localVersionCode = versionCode
        game.localVersionName = versionName
        game.apkPath = apkPath
        game.packageName = packageName
        updateGames(listOf(game))
        return game
    }

    suspend fun submitFeedback(
        appId: String,
        appName: String,
        types: List<String>,
        desc: String,
        contact: String
    ): ApiResponse<*> {
        // The feedback fields are packed into one inner JSON object.
        val msg = JSONObject().apply {
            val typesArray = JSONArray(types)
            put("types", typesArray)
            put("desc", desc)
            put("contact", contact)
        }
        val root = JSONObject().apply {
            // The inner object is sent as a JSON string, so the body carries it escaped rather
            // than as a nested object.
            put("message", msg.toString())
            put("appid", appId)
            put("appname", appName)
            put("uid", RichOX.getUserId())
        }
        return _apiService.submitFeedback(
            root.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        )
    }

    /**
     * Runs the lookup on the IO dispatcher so that callers on the main thread are not blocked.
     */
    suspend fun getCloudConfig(key: String): String? = withContext(Dispatchers.IO) {
        RemoteConfigApi.fetchValue(key)
    }

    val database: AppDataBase
        get() = _db

    /**
     * The id is written to UserStore before the database insert, so an insert that throws leaves
     * the UserStore value already saved.
     */
    suspend fun saveWeChatId(wcId: String) {
        UserStore.saveOpenId(wcId)
        _db.accountInfoDao().insert(AccountInfo(AccountInfo.KEYS.WE_CHAT_ID.value, wcId))
    }

}
