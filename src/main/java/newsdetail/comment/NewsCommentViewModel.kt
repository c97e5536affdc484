/*
 * Holds the state of a form for posting a comment on a news item and sends it through the
 * networking service. Each input lives in a private MutableStateFlow that a setter writes and a
 * public or private StateFlow exposes. Derived flows report whether the length limit is hit and
 * whether every field is filled. setArticleId and setSectionIndex should be called before
 * sendComment, which reads the current values and publishes Loading, then Success or Error, on
 * submitResultFlow.
 */
package newsdetail.comment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import ch.ethz.ethz.net.ETHCommentPostData
import database.NetworkingServiceController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import resource.Resource

class NewsCommentViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = NetworkingServiceController.getService(application)

    /**
     * Stays null until the first send, so observers can tell "never sent" apart from a result.
     */
    private val submitResult: MutableStateFlow<Resource<String>?> = MutableStateFlow(null)
    val submitResultFlow: StateFlow<Resource<String>?> = submitResult.asStateFlow()
    /**
     * Empty means no article id was set, and sendComment then uses the overload without one.
     */
    private val articleId: MutableStateFlow<String> = MutableStateFlow("")
    private val articleIdFlow: StateFlow<String> = articleId.asStateFlow()
    private val sectionIndex: MutableStateFlow<Int> = MutableStateFlow(0)
    private val sectionIndexFlow: StateFlow<Int> = sectionIndex.asStateFlow()
    private val comment: MutableStateFlow<String> = MutableStateFlow("")
    val commentFlow: StateFlow<String> = comment.asStateFlow()

    // True once the comment has reached the maximum length of 1500 characters
    val buttonEnabled = commentFlow.map {
        it.length == 1500
    }
    /**
     * Set only by setComment; true both at exactly 1500 characters and when a longer input was
     * rejected.
     */
    val commentTooLong: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val firstName: MutableStateFlow<String> = MutableStateFlow("")
    val firstNameFlow: StateFlow<String> = firstName.asStateFlow()
    private val lastName: MutableStateFlow<String> = MutableStateFlow("")
    val lastNameFlow: StateFlow<String> = lastName.asStateFlow()
    private val email: MutableStateFlow<String> = MutableStateFlow("")
    val emailFlow: StateFlow<String> = email.asStateFlow()
    val newsDetail = repository.newsDetail
    /**
     * Enables sending only when all four fields are non-empty; the email content is not otherwise
     * checked.
     */
    val isButtonEnabled = combine(commentFlow, firstNameFlow, lastNameFlow, emailFlow) { comment, firstName, lastName, email ->
        comment.isNotEmpty() && firstName.isNotEmpty() && lastName.isNotEmpty() && email.isNotEmpty()
    }

    fun sendComment() {
        // First and last name are joined with one space, e.g. "Anna" and "Meier" give "Anna
        // Meier".
        val name = "${firstNameFlow.value} ${lastNameFlow.value}"
        val email = emailFlow.value
        val comment = commentFlow.value
        val commentPostData = ETHCommentPostData(name, email, comment)
        // Loading is published synchronously before the coroutine starts, so the UI sees it at
        // once.
        submitResult.value = Resource.Loading
        viewModelScope.launch {
            try {
                // An empty article id picks the two-argument call; otherwise the id is passed as
                // well.
                val result = if (articleIdFlow.value.isEmpty()) {
                    repository.sendComment(sectionIndexFlow.value, commentPostData)
                } else {
                    repository.sendComment(sectionIndexFlow.value, commentPostData, articleIdFlow.value)
                }
                if (result.isSuccessful) {
                    submitResult.value = Resource.Success("")
                    AnalyticsTracker.sendEvent(AnalyticsEvent.ADD_COMMENT)
                } else {
                    // The error carries a retry action that sends the comment again
                    submitResult.value = Resource.Error(Exception(result.message())) {
                        // The retry calls sendComment again, so it reads the field values current
                        // at retry time, not those of the failed attempt.
                        sendComment()
                    }
                }
            } catch (e: Exception) {
                // Thrown exceptions get the same retry action as unsuccessful responses.
                submitResult.value = Resource.Error(e) {
                    sendComment()
                }
            }
        }
    }

    /**
     * Input over 1500 characters is dropped and the previous comment kept. For example, 1499
     * characters is stored with the flag false, 1500 is stored with the flag true, and 1501 is not
     * stored but the flag is set true.
     */
    fun setComment(comment: String) {
        if (comment.length <= 1500) {
            this.comment.value = comment
            if (comment.length == 1500) {
                commentTooLong.value = true
            } else {
                commentTooLong.value = false
            }
        } else {
            commentTooLong.value = true
        }
    }

    fun setEmail(email: String) {
        this.email.value = email
    }

    fun setFirstName(firstName: String) {
        this.firstName.value = firstName
    }

    fun setLastName(lastName: String) {
        this.lastName.value = lastName
    }

    fun setArticleId(id: String) {
        this.articleId.value = id
    }

    fun setSectionIndex(id: Int) {
        // The id is also written to the shared repository's newsId, so this changes repository
        // state beyond this view model.
        repository.newsId = id
        this.sectionIndex.value = id
    }
}
