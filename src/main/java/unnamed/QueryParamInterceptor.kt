/*
 * Adds the device SDK level, device brand, a fixed version number, the app channel and the package
 * name as query parameters to each outgoing request URL, then sends the rebuilt request down the
 * chain.
 */
package unnamed

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

class QueryParamInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val authorisedUrlBuilder = chain.request().url.newBuilder().apply {
            addQueryParameter("sdk_int", Build.VERSION.SDK_INT.toString())
            addQueryParameter("b", Build.BRAND)
            addQueryParameter("v", "10000")
            addQueryParameter("c", AppConfig.channel)
            // If packageName is still null because initialize has not run, OkHttp adds the
            // parameter name with no value.
            addQueryParameter("p", RemoteConfigApi.packageName)
        }
        return chain.proceed(
            chain.request().newBuilder().url(authorisedUrlBuilder.build()).build()
        )
    }
}
