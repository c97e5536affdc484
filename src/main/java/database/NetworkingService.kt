/*
 * Declares the app's web service endpoints as Retrofit suspending calls, which the controller's
 * Retrofit instance turns into HTTP requests. Reads put the language first in the path and return
 * parsed models. A read that returns a model directly throws when the status is not successful.
 * The two posts return Response<Unit>, so their callers must check the status themselves.
 */
package database

import ch.ethz.ethz.net.ETHCommentPostData
import ch.ethz.ethz.net.models.ETHEvent
import ch.ethz.ethz.net.models.ETHEventDetail
import ch.ethz.ethz.net.models.ETHMensaDetail
import ch.ethz.ethz.net.models.ETHNews
import ch.ethz.ethz.net.models.ETHNewsCategory
import ch.ethz.ethz.net.models.ETHNewsDetail
import ch.ethz.ethz.net.models.ETHOriginalComment
import ch.ethz.ethz.net.models.ETHPerson
import ch.ethz.ethz.net.models.ETHReport
import ch.ethz.ethz.net.models.FilterResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The web service behind NetworkingServiceController. Paths are relative to the controller's base
 * URL; the first parameter of each read is the language code, e.g. "de" or "en". Comma-joined
 * lists are sent as one string, and an empty string means no filter.
 */
interface NetworkingService {
    @GET("{lang}/news/categories")
    suspend fun getNewsCategories(@Path("lang") lang: String): List<ETHNewsCategory>

    /**
     * categoryIds goes out as the categories query parameter, and Retrofit still sends it when the
     * string is empty, as "categories=".
     */
    @GET("{lang}/news")
    suspend fun getNews(@Path("lang") lang: String, @Query("categories") categoryIds: String): List<ETHNews>

    /**
     * newsId fills the path, so language "en" and id 42 request en/news/42.
     */
    @GET("{lang}/news/{newsId}")
    suspend fun getNewsDetail(@Path("lang") lang: String, @Path("newsId") newsId: Int): ETHNewsDetail

    @GET("{lang}/news/{newsId}/comments")
    suspend fun getNewsDetailComments(@Path("lang") lang: String, @Path("newsId") newsId: Int): List<ETHOriginalComment>

    /**
     * Unlike the reads, the comment posts have no language segment, and the converter serializes
     * the body.
     */
    @POST("news/{newsId}/comments")
    suspend fun postComment(@Path("newsId") newsId: Int, @Body comment: ETHCommentPostData): Response<Unit>

    /**
     * commentId is a String, unlike the Int news id, and it names the comment that receives the
     * reply.
     */
    @POST("news/{newsId}/comments/{commentId}/replies")
    suspend fun postReply(
        @Path("newsId") newsId: Int,
        @Path("commentId") commentId: String,
        @Body comment: ETHCommentPostData
    ): Response<Unit>

    /**
     * [locations] holds comma-joined location ids; [from] and [to] are days as yyyy-MM-dd.
     */
    @GET("{lang}/events")
    suspend fun getEvents(
        @Path("lang") lang: String,
        @Query("locations") locations: String,
        @Query("from") from: String,
        @Query("to") to: String
    ): List<ETHEvent>

    /**
     * Retrofit URL-encodes the search text into the query parameter.
     */
    @GET("{lang}/events/search")
    suspend fun searchEvents(@Path("lang") lang: String, @Query("query") query: String): List<ETHEvent>

    @GET("{lang}/events/{eventId}")
    suspend fun getEventDetail(@Path("lang") lang: String, @Path("eventId") eventId: Int): ETHEventDetail

    /**
     * No query parameters are sent, so only the language changes the answer.
     */
    @GET("{lang}/events/filter")
    suspend fun getFilter(@Path("lang") lang: String): FilterResponse

    /**
     * Same parameters as [getEvents], answered with exhibitions only.
     */
    @GET("{lang}/exhibitions")
    suspend fun getAusstellungen(
        @Path("lang") lang: String,
        @Query("locations") locations: String,
        @Query("from") from: String,
        @Query("to") to: String
    ): List<ETHEvent>

    /**
     * All canteens for the language come back in one list, with no date or filter parameter.
     */
    @GET("{lang}/mensas")
    suspend fun getMensas(@Path("lang") lang: String): List<ETHMensaDetail>

    /**
     * personId is a String placed in the path, and Retrofit URL-encodes it.
     */
    @GET("{lang}/people/{personId}")
    suspend fun getPerson(@Path("lang") lang: String, @Path("personId") personId: String): ETHPerson

    @GET("{lang}/people")
    suspend fun getPeople(@Path("lang") lang: String, @Query("query") query: String): List<ETHPerson>

    @GET("{lang}/report")
    suspend fun getReportInformation(@Path("lang") lang: String): ETHReport
}
