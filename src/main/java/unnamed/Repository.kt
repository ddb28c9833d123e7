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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Repository {
    /**
     * Both are lazy, so the service and the database are only created the first time a method uses
     * them.
     */
    private val apiService = lazy { ApiService.getInstance() }
    private val database = lazy { AppDataBase.getInstance() }

    val _apiService: ApiService
        get() = apiService.value
    private val _db
        get() = database.value

    suspend fun fetchConfig(packageName: String): ApiResponse<ConfigBean> {
        return _apiService.fetchConfig(packageName)
    }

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

    suspend fun fetchBanner() = _apiService.fetchBanner()

    suspend fun fetchByName(packageName: String) = _apiService.fetchByName(packageName)

    suspend fun getGameDetail(packageName: String): ApiResponse<GameDetail> {
        return _apiService.getGameDetail(packageName)
    }

    suspend fun fetchRecommended(): ApiResponse<GameList> {
        return _apiService.fetchRecommended()
    }

    suspend fun fetchHome(): ApiResponse<GameList> {
        return _apiService.fetchHome()
    }

    fun getHistoryFlow() = _db.historyDao().observeList(8)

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
    suspend fun getCloudConfig(key: String): String = withContext(Dispatchers.IO) {
        RemoteConfigApi.fetchValue(key)
    }

    fun getDatabase() = _db

    /**
     * The id is written to UserStore before the database insert, so an insert that throws leaves
     * the UserStore value already saved.
     */
    suspend fun saveWeChatId(wcId: String) {
        UserStore.saveWeChatId(wcId)
        _db.accountDao().insert(AccountInfo(AccountInfo.KEYS.WE_CHAT_ID.value, wcId))
    }

}
