package appcontext

import android.content.Context
import ch.ethz.ethz.R
import okhttp3.Interceptor

/**
 * Sends the app's language (R.string.current_locale) with every request, in Accept-Language.
 */
object ContextInterceptor {
    fun create(context: Context) = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("Accept-Language", context.getString(R.string.current_locale)).build())
    }
}
