package download

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming

interface PortalService {
    /**
     * The item's info as JSON: size in bytes, modified in epoch milliseconds.
     */
    @GET("sharing/rest/content/items/{identifier}?f=json")
    suspend fun getItemInfo(@Path("identifier") identifier: String): ResponseBody

    /**
     * Streaming hands back the body without buffering the whole map file in memory.
     */
    @Streaming
    @GET("sharing/rest/content/items/{identifier}/data")
    suspend fun getItemData(@Path("identifier") identifier: String): ResponseBody
}
