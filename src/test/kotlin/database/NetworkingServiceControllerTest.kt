/*
 * Robolectric tests run NetworkingServiceController against a ServiceStandIn server, which the
 * class rule starts once for all tests. The controller exposes resource flows that depend on input
 * properties such as category ids, event id and news id. Each test sets an input and then waits
 * for the first emission that matches a predicate. The tests cover listing, filtering, a 404 error
 * and its retry, and a posted comment appearing in the list.
 */
package database

import android.app.Application
import ch.ethz.ethz.net.ETHCommentPostData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import resource.Resource
import resource.ResourceFlow
import retrofit2.HttpException
import testing.ServiceStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkingServiceControllerTest {
    companion object {
        /**
         * JvmStatic exposes the rule as the static field JUnit needs for a class rule.
         */
        @get:ClassRule @JvmStatic
        val service = ServiceStandIn()
    }

    private val controller = NetworkingServiceController.getService(RuntimeEnvironment.getApplication())

    /**
     * withTimeout fails the test after 10 s instead of hanging when no emission matches;
     * runBlocking lets a plain test wait on the suspending first().
     */
    private fun <T> ResourceFlow<Resource<T>>.await(match: (Resource<T>) -> Boolean) =
        runBlocking { withTimeout(10_000) { first(match) } }

    /**
     * The cast holds because the predicate accepts only Success values.
     */
    private fun <T> ResourceFlow<Resource<T>>.awaitData(match: (T) -> Boolean = { true }) =
        (await { it is Resource.Success && match(it.data) } as Resource.Success).data

    @Test
    fun listsNewsCategories() {
        assertEquals(listOf(1, 2), controller.newsCategories.awaitData().map { it.id })
    }

    @Test
    fun filtersNewsByCategory() {
        controller.newsCategoryIds = listOf(2)
        // The predicate skips emissions from before the filter change; the server's category-2
        // items are 102 and 104.
        val news = controller.news.awaitData { list -> list.all { it.category?.id == 2 } }
        assertEquals(listOf(102, 104), news.map { it.newsId })
    }

    @Test
    fun unknownEventIdIsAnErrorThatRetries() {
        controller.eventId = 999999
        val error = controller.eventDetail.await { it is Resource.Error } as Resource.Error
        assertEquals(404, (error.exception as HttpException).code())
        error.retry()
        // The identity check waits for a new Error produced by the retry, not the one already
        // seen.
        controller.eventDetail.await { it is Resource.Error && it !== error }
    }

    @Test
    fun postedCommentIsListed() {
        val posted = runBlocking { controller.sendComment(103, ETHCommentPostData("Tester", "tester@example.org", "Posted by the test")) }
        assertTrue(posted.isSuccessful)
        controller.newsId = 103
        // The wait ends once the list contains the comment posted for news item 103.
        controller.newsDetailComments.awaitData { list -> list.any { it.message == "Posted by the test" } }
    }
}
