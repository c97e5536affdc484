package download

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming
import t7.F_2

interface PortalService {
    /**
     * Streaming hands back the body without buffering the whole map file in memory.
     */
    @Streaming
    @GET("sharing/rest/content/items/{identifier}/data")
    suspend fun getItemData(@Path("identifier") identifier: String): F_2
}
