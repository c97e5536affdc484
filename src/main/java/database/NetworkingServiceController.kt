/*
 * Builds a Retrofit service once and exposes each remote endpoint as a resource flow. Every
 * service call gets the lambda's `it` as its first argument. Mutable query fields are read inside
 * the flow lambdas each time they fetch. Each setter stores the new value and then refreshes the
 * dependent flows, so an assignment triggers a reload with that value. sendComment is a separate
 * suspending call that touches no flow.
 */
package database

import android.content.Context
import apikey.ApiKeyInterceptor
import appcontext.ContextInterceptor
import ch.ethz.ethz.R
import ch.ethz.ethz.net.ETHCommentPostData
import com.squareup.moshi.Moshi
import httpclient.HttpClientConfigurator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import resource.resourceFlow
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import singleton.SingletonProvider

class NetworkingServiceController private constructor(context: Context) {

    /**
     * The constructor is private, so instances come only through this companion provider, which
     * supplies the Context.
     */
    companion object : SingletonProvider<NetworkingServiceController, Context>(::NetworkingServiceController)

    /**
     * Interceptors run in the order added: the context interceptor first, then whatever the
     * configurator adds, then the API key interceptor. The system property service.base.url
     * replaces the base URL.
     */
    private val service = Retrofit.Builder().baseUrl(System.getProperty("service.base.url", "https://service.example/ws/")).client(HttpClientConfigurator.configure(OkHttpClient.Builder().addInterceptor(ContextInterceptor.create(context)), context).addInterceptor(ApiKeyInterceptor(context.getString(R.string.api_key))).build()).addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build().create(NetworkingService::class.java)

    val newsCategories = resourceFlow(context) {
        service.getNewsCategories(it)
    }

    val newsDetail = resourceFlow(context) {
        // newsId is declared further down. The lambda reads its current value on each fetch, not
        // at construction.
        service.getNewsDetail(it, newsId)
    }

    val mensas = resourceFlow(context) {
        service.getMensas(it)
    }

    val reportInformation = resourceFlow(context) {
        service.getReportInformation(it)
    }

    /**
     * The initializer writes the backing field directly, so no refresh runs during construction,
     * before news exists.
     */
    var newsCategoryIds = emptyList<Int>()
        set(value) {
            // The field is assigned before refresh so the reload reads the new value. The other
            // setters below keep the same order.
            field = value
            news.refresh()
        }
    val news = resourceFlow(context) {
        // A list of [3, 7] is sent as "3,7". An empty list is sent as an empty string.
        service.getNews(it, newsCategoryIds.joinToString(","))
    }

    val newsDetailComments = resourceFlow(context) {
        service.getNewsDetailComments(it, newsId)
    }

    var eventLocationIds = ""
        set(value) {
            // Location, start and end each refresh on their own, so setting all three in turn
            // starts three reloads of events.
            field = value
            events.refresh()
        }
    var eventStartDate = ""
        set(value) {
            field = value
            events.refresh()
        }
    var eventEndDate = ""
        set(value) {
            field = value
            events.refresh()
        }
    val events = resourceFlow(context) {
        service.getEvents(it, eventLocationIds, eventStartDate, eventEndDate)
    }

    var eventSearchQuery = ""
        set(value) {
            field = value
            eventsSearchResults.refresh()
        }
    val eventsSearchResults = resourceFlow(context) {
        service.searchEvents(it, eventSearchQuery)
    }

    var eventId = 0
        set(value) {
            field = value
            eventDetail.refresh()
        }
    val eventDetail = resourceFlow(context) {
        service.getEventDetail(it, eventId)
    }

    val filter = resourceFlow(context) {
        service.getFilter(it)
    }

    var exhibitionLocationIds = ""
        set(value) {
            field = value
            ausstellungen.refresh()
        }
    var exhibitionStartDate = ""
        set(value) {
            field = value
            ausstellungen.refresh()
        }
    var exhibitionEndDate = ""
        set(value) {
            field = value
            ausstellungen.refresh()
        }
    val ausstellungen = resourceFlow(context) {
        service.getAusstellungen(it, exhibitionLocationIds, exhibitionStartDate, exhibitionEndDate)
    }

    var personId = ""
        set(value) {
            field = value
            person.refresh()
        }
    val person = resourceFlow(context) {
        service.getPerson(it, personId)
    }

    var peopleQuery = ""
        set(value) {
            field = value
            people.refresh()
        }
    val people = resourceFlow(context) {
        service.getPeople(it, peopleQuery)
    }

    var newsId = 0
        set(value) {
            field = value
            // One id drives both the detail and its comments, so both flows reload together.
            newsDetail.refresh()
            newsDetailComments.refresh()
        }


    // Posts a new comment, or a reply to the comment with [commentId] when one is given.
    suspend fun sendComment(newsId: Int, comment: ETHCommentPostData, commentId: String? = null) = withContext(Dispatchers.IO) {
        // A null commentId posts a top-level comment. Any other value routes to postReply under
        // that id.
        if (commentId == null)
            service.postComment(newsId, comment)
        else
            service.postReply(newsId, commentId, comment)
    }

}
