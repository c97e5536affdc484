package httpclient

import android.content.Context
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File

/**
 * Gives the client an HTTP cache of 10 MB in the app's cache folder.
 */
object HttpClientConfigurator {
    fun configure(builder: OkHttpClient.Builder, context: Context): OkHttpClient.Builder =
        builder.cache(Cache(File(context.cacheDir, "http"), 10L * 1024 * 1024))
}
