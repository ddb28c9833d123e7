/*
 * Fetches an app's remote configuration by alias through Retrofit and keeps it in a local store
 * behind CloudConfigDao. The companion's shared state is set by initialize, which must run before
 * queryCache, fetchValue or refreshCache, because they dereference dao with !!. refreshCache
 * retries the fetch in the background until it succeeds, then replaces all stored records.
 */
package unnamed

import com.velvora.goat.utils.XLog
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * 云控接口
 */
interface RemoteConfigApi {
    /**
     * 获取应用的云控配置
     */
    @GET("/v1/app/{alias}")
    suspend fun fetchAppConfig(@Path(value = "alias") alias: String): CloudListBean

    companion object CloudApiCompanion {

        var alias: String? = null

        var packageName: String? = null
        private var dao: CloudConfigDao? = null

        /**
         * 获取配置的服务
         */
        private var serviceUrl: String? = null
        private var serviceCache: RemoteConfigApi? = null

        // Built on first use and again only when the configured base URL changes.
        private val service: RemoteConfigApi
            get() = synchronized(this) {
                val url = AppConfig.configBaseUrl
                // The service is rebuilt when nothing is cached yet or when the base URL differs
                // from the one the cached service was built with. The lock stops two concurrent
                // callers from both building it.
                if (serviceCache == null || url != serviceUrl) {
                    serviceUrl = url
                    serviceCache = Retrofit.Builder()
                        .baseUrl(url)
                        .client(createHttpClient())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(RemoteConfigApi::class.java)
                }
                serviceCache!!
            }


        /**
         * 准备所有需要的配置
         */
        fun initialize(dao: CloudConfigDao, packageName: String, alias: String) {
            this.dao = dao
            this.packageName = packageName
            this.alias = alias
        }

        /**
         * 准备网络连接的信息
         */
        private fun createHttpClient(): OkHttpClient = OkHttpClient.Builder().apply {
            readTimeout(15, TimeUnit.SECONDS)
            writeTimeout(15, TimeUnit.SECONDS)
            connectTimeout(20, TimeUnit.SECONDS)
            connectionPool(ConnectionPool(5, 30, TimeUnit.SECONDS))
            addInterceptor(QueryParamInterceptor())
            // The logger lambda is empty, so the body-level log output is discarded.
            addNetworkInterceptor(HttpLoggingInterceptor { }.apply {
                level = HttpLoggingInterceptor.Level.BODY
            })
        }.build()

        /**
         * 查询出缓存的数据信息
         */
        suspend fun queryCache(type: String, key: String): CacheRecord? = withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher and throws if initialize has not yet set dao.
            dao!!.query(type, key)
        }

        /**
         * 查询出默认的缓存值
         */
        suspend fun fetchValue(key: String): String? {
            // Looks only in the "default" type and returns just the record's v field.
            return queryCache("default", key)?.v
        }


        /**
         * 从网络上刷新所有的缓存
         */
        fun refreshCache() {
            // Without all three values the request cannot be made or its result stored, so no loop
            // is started.
            if (alias == null || packageName == null || dao == null) {
                XLog.error("CloudApi", "刷新失败")
                return
            }
            // Each call creates its own scope, so two calls run two independent loops.
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                while (true) {
                    // Any thrown error, such as a network failure, becomes null and counts as a
                    // failed attempt.
                    val result = runCatching { service.fetchAppConfig(alias!!) }.getOrNull()
                    if (result?.success == true) {
                        XLog.debug("CloudApi", "return:${result.msg}")
                        XLog.debug("CloudApi", "return:${result.data.size}")
                        // Deleting before inserting leaves the store holding only the latest
                        // server list.
                        dao!!.deleteAll()
                        dao!!.insertAll(result.data)
                        break
                    }
                    // Waits a fixed 10 s (10000 ms) between attempts, with no limit on the number
                    // of retries.
                    val time = TimeUnit.SECONDS.toMillis(10)
                    delay(time)
                }
            }
        }
    }
}
