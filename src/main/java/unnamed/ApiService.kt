package unnamed

import com.velvora.goat.model.GameDetail
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The game platform server's API, at [AppConfig.apiBaseUrl]. */
interface ApiService {

    @GET("api/section/daily")
    suspend fun fetchDefaultPage(): ApiResponse<GameList>

    @GET("api/section/share")
    suspend fun fetchSectionPage(): ApiResponse<GameList>

    @GET("api/section/best")
    suspend fun fetchSectionGroup(): ApiResponse<GameList>

    @GET("api/section/recommended")
    suspend fun fetchRecommended(@Query("page") page: Int): ApiResponse<GameList>

    /** The ranked games (players' rank). */
    @GET("api/rank")
    suspend fun fetchHome(): ApiResponse<GameList>

    /** Casual games (type casual, the "best" list, BestMore type 1), paged from 0. */
    @GET("api/games?type=casual")
    suspend fun fetchPage(@Query("page") page: Int): ApiResponse<GameList>

    /** Games that pay (type earn, the "share"/wealth list, BestMore type 2), paged from 0. */
    @GET("api/games?type=earn")
    suspend fun fetchPageDetail(@Query("page") page: Int): ApiResponse<GameList>

    @GET("api/game")
    suspend fun getGameDetail(@Query("id") id: String): ApiResponse<GameDetail>

    /** The current versions of the games with these ids (comma separated). */
    @GET("api/updates")
    suspend fun fetchByName(@Query("ids") ids: String): ApiResponse<UpdateListBean>

    @GET("api/search")
    suspend fun search(@Query("key") key: String): ApiResponse<SearchResult>

    @POST("api/feedback")
    suspend fun submitFeedback(@Body body: RequestBody): ApiResponse<Any?>

    /** The system messages (message center). */
    @GET("api/messages")
    suspend fun fetchMessages(): ApiResponse<MsgListBean>

    @GET
    suspend fun fetchWithParams(@Url url: String, @QueryMap args: Map<String, String>): OrganicBean

    companion object {
        private var service: ApiService? = null
        private var serviceUrl: String? = null

        /** The service for the current base URL (rebuilt when the setting changes). */
        @JvmStatic
        fun getInstance(): ApiService = synchronized(this) {
            val url = AppConfig.apiBaseUrl
            if (service == null || url != serviceUrl) {
                serviceUrl = url
                service = Retrofit.Builder()
                    .baseUrl(url)
                    .client(OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService::class.java)
            }
            service!!
        }
    }
}
