package download

import android.content.Context
import appcontext.ContextInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import singleton.SingletonProvider

class PortalApiClient private constructor(context: Context) {
    val portalService: PortalService
    
    init {
        val client = OkHttpClient.Builder()
            .addInterceptor(ContextInterceptor.create(context))
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS))
        
        // The relative item path in PortalService resolves against this base URL, so it keeps its
        // trailing slash. The system property portal.base.url replaces it.
        portalService = Retrofit.Builder()
            .baseUrl(System.getProperty("portal.base.url", "https://maps.example/portal/"))
            .client(client.build())
            .addConverterFactory(MoshiConverterFactory.create().asLenient())
            .build()
            .create(PortalService::class.java)
    }
    
    companion object : SingletonProvider<PortalApiClient, Context>(::PortalApiClient)
}
