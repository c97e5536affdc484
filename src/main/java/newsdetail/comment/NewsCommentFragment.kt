/*
 * Shows a form for writing a comment on a news item and connects it to NewsCommentViewModel. The
 * two arguments set by newInstance go to the view model in onCreateView, before onViewCreated sets
 * the Compose content. The Compose tree reads the view model's flows as States, and a
 * CommentActions object sends each edit, the send click and back navigation back to it. Alongside,
 * two collectors tied to the view lifecycle run: one sends a screen-reader announcement when
 * commentTooLong emits true, the other records a page view when newsDetail emits Resource.Success.
 */
package newsdetail.comment

import analytics.AnalyticsTracker
import analytics.Destination
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import ch.ethz.ethz.R
import resource.Resource
import databinding.EmergencyBinding
import ui.theme.BrandedTabContent
import ui.theme.EthTheme
import ui.theme.brandBronze
import ui.theme.brandBronzeInverted
import ui.theme.brandBronzeWashed
import ui.theme.touchBrandBronze
import util.collectWithLifecycle

class NewsCommentFragment : Fragment() {

    private val viewModel by viewModels<NewsCommentViewModel>()
    private var binding: EmergencyBinding? = null
    /**
     * Throws NullPointerException before onCreateView and after onDestroyView, because binding is
     * null then.
     */
    private val requireBinding get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EmergencyBinding.inflate(inflater, container, false)
        // A missing bundle or key throws IllegalArgumentException, and a value of another type
        // makes the cast throw ClassCastException. newInstance always stores both keys with
        // matching types.
        viewModel.setSectionIndex(
            (arguments?.get(ARG_NEWS_ID)
                ?: throw IllegalArgumentException("Argument '$ARG_NEWS_ID' not found")) as Int
        )
        // newInstance defaults commentId to an empty string, which passes this null check and
        // reaches setArticleId unchanged.
        viewModel.setArticleId(
            (arguments?.get(ARG_COMMENT_ID)
                ?: throw IllegalArgumentException("Argument '$ARG_COMMENT_ID' not found")) as String
        )
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding lets the view hierarchy be released while the fragment object may still
        // live. Later uses of requireBinding then throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.composeView.setContent {
            EthTheme {
                BrandedTabContent(
                    brandBronze,
                    brandBronzeWashed,
                    touchBrandBronze,
                    brandBronzeInverted,
                ) {
                    val firstNameState = viewModel.firstNameFlow.collectAsState()
                    val lastNameState = viewModel.lastNameFlow.collectAsState()
                    val emailState = viewModel.emailFlow.collectAsState()
                    val commentState = viewModel.commentFlow.collectAsState()
                    // Only this flow gets an explicit initial value. The calls without one compile
                    // only against a StateFlow, which supplies its own current value.
                    val isSendEnabledState = viewModel.isButtonEnabled.collectAsState(initial = false)
                    val isTooLongState = viewModel.commentTooLong.collectAsState()
                    val errorsState = viewModel.submitResultFlow.collectAsState()
                    NewsCommentContent(object : CommentActions {
                        // collectAsState runs in the composable above, and the object exposes the
                        // resulting States. The initial values (false, null) apply until each flow
                        // emits.
                        override val firstName = firstNameState
                        override val lastName = lastNameState
                        override val email = emailState
                        override val comment = commentState
                        override val isSendEnabled = isSendEnabledState
                        override val isTooLong = isTooLongState
                        override val errors = errorsState

                        override fun setLastName(lastName: String) {
                            viewModel.setLastName(lastName)
                        }

                        override fun setFirstName(firstName: String) {
                            viewModel.setFirstName(firstName)
                        }

                        override fun setEmail(email: String) {
                            viewModel.setEmail(email)
                        }

                        override fun setComment(comment: String) {
                            viewModel.setComment(comment)
                        }

                        override fun onSendClicked() {
                            viewModel.sendComment()
                        }

                        // Back pops the parentFragmentManager back stack instead of going through
                        // the activity.
                        override fun onBackPressed() {
                            parentFragmentManager.popBackStack()
                        }
                    })
                }
            }
        }

        // Announce the length error to screen readers once the comment is too long
        collectWithLifecycle(viewLifecycleOwner, viewModel.commentTooLong) {
            // The service is looked up on each emission. The isEnabled check means no event is
            // built when no accessibility service is running.
            val accessibilityManager =
                requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            if (it && accessibilityManager.isEnabled) {
                // Each true emission posts one announcement to composeView's queue, run 100 ms
                // later. A false emission posts nothing.
                requireBinding.composeView.postDelayed({
                    val event = AccessibilityEvent.obtain().apply {
                        eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                        // The {NUMBER} placeholder in the string resource is filled with the fixed
                        // value 1500.
                        text.add(requireContext().getString(R.string.error_comment_length).replace("{NUMBER}", "1500"))
                    }
                    accessibilityManager.sendAccessibilityEvent(event)
                }, 100L)
            }
        }

        // Only Resource.Success is tracked, so other states record nothing. Each Success emission
        // records one more page view with the article title.
        collectWithLifecycle(viewLifecycleOwner, viewModel.newsDetail) {
            when (it) {
                is Resource.Success -> AnalyticsTracker.trackPageView(
                    Destination.NEWS_CREATE_COMMENT.value,
                    Destination.HOME.value,
                    null,
                    it.data.title
                )
                else -> Unit
            }
        }
    }

    companion object {

        /**
         * Inside the companion object, javaClass is the companion's own class, so TAG ends in
         * ".Companion". The !! holds because that class is neither local nor anonymous.
         */
        val TAG: String = javaClass.canonicalName!!

        private const val ARG_NEWS_ID = "ARG_NEWS_ID"
        private const val ARG_COMMENT_ID = "ARG_COMMENT_ID"

        /**
         * Stores newsId under ARG_NEWS_ID and commentId under ARG_COMMENT_ID. onCreateView reads
         * both back and passes them to setSectionIndex and setArticleId.
         */
        fun newInstance(newsId: Int, commentId: String = ""): NewsCommentFragment {
            return NewsCommentFragment().apply {
                arguments = bundleOf(ARG_NEWS_ID to newsId, ARG_COMMENT_ID to commentId)
            }
        }
    }
}
