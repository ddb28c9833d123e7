package unnamed

import android.content.Context
import com.fenvitro.unified.antiaddiction.api.AntiAddiction
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit

/** Requests of the anti-addiction SDK's heartbeat. */
object RequestHelper {
    @JvmStatic
    fun getHeartBeatUrl(): String? = AntiAddiction.getInstance().heartBeatUrl

    @JvmStatic
    fun addCommonParams(context: Context, json: JSONObject) {
        json.put("app_id", AntiAddiction.getInstance().appId)
        json.put("device_id", DeviceUtil.getDeviceId(context))
        val account = AccountManager.getAccountInfo(context)
        json.put("player_id", account.realNameResult.playerId)
    }

    @JvmStatic
    fun encodeBody(body: String): String = body
}

object HttpClient {
    interface HttpCallback {
        fun onSuccess(responseString: String)
        fun onFail(statusCode: Int)
    }

    @JvmStatic
    fun post(url: String?, headers: Map<String, String>?, body: String, timeoutSeconds: Int, callback: HttpCallback) {
        if (url == null) return callback.onFail(-1)
        val client = OkHttpClient.Builder().callTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS).build()
        val request = Request.Builder().url(url)
            .apply { headers?.forEach { (k, v) -> header(k, v) } }
            .post(body.toRequestBody("application/json".toMediaType())).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = callback.onFail(-1)
            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (it.isSuccessful) callback.onSuccess(it.body?.string() ?: "") else callback.onFail(it.code)
                }
            }
        })
    }
}

object HeartBeatResultHandler {
    @JvmStatic
    fun handle(response: String?) {
        Logger.d("HeartBeat", "result: $response")
    }
}
