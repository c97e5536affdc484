package apikey

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends [apiKey] with every request, in the X-Api-Key header.
 */
class ApiKeyInterceptor(private val apiKey: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("X-Api-Key", apiKey).build())
}
