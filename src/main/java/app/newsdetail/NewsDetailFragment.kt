/*
 * Shows one news article in a Compose view inside a view-bound fragment. The article id written by
 * newInstance is read back from the arguments and handed to the view model, and NewsDetailContent
 * renders the combined article-and-comments stream. User actions come back through a
 * NewsDetailListener that pops the back stack, opens a share chooser, or opens the comment screen
 * in the tab root's fragment manager. A second collection of the same stream logs an analytics
 * page view once the article has loaded.
 */
package app.newsdetail

import analytics.AnalyticsTracker
import analytics.Destination
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.replaceFragmentWithAnimations
import app.ui.tabRootFragmentManager
import ch.ethz.ethz.R
import ch.ethz.ethz.net.models.ETHNewsDetail
import databinding.EmergencyBinding
import newsdetail.comment.NewsCommentFragment
import resource.Resource.Loading
import resource.Resource.Success
import ui.theme.BrandedTabContent
import ui.theme.EthTheme
import ui.theme.brandBronze
import ui.theme.brandBronzeInverted
import ui.theme.brandBronzeWashed
import ui.theme.touchBrandBronze
import util.collectWithLifecycle

class NewsDetailFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, and cleared afterwards so the old view
     * hierarchy is not held while the fragment instance lives on.
     */
    private var binding: EmergencyBinding? = null
    /**
     * Throws if read outside the view lifetime; onViewCreated can use it because onCreateView has
     * already set binding.
     */
    private val requireBinding: EmergencyBinding
        get() = binding!!

    private val viewModel: NewsDetailViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must match the one written in newInstance; a missing key yields 0 instead of
        // failing, while requireArguments throws if no arguments were set at all.
        val newsId = requireArguments().getInt("ARG_NEWS_ID")
        viewModel.loadNewsDetail(newsId)

        requireBinding.composeView.setContent {
            EthTheme {
                BrandedTabContent(
                    brandBronze,
                    brandBronzeWashed,
                    touchBrandBronze,
                    brandBronzeInverted,
                ) {
                    // Starts as Loading so the first frame can render before the flow emits, then
                    // recomposes on each later emission.
                    val operation = viewModel.newsDetailData.collectAsState(initial = Loading)
                    NewsDetailContent(operation, object : NewsDetailListener {
                        override fun onBack() = parentFragmentManager.popBackStack()

                        override fun onShare(newsDetail: ETHNewsDetail) {
                            val sendIntent: Intent = Intent().apply {
                                action = Intent.ACTION_SEND
                                // A null detailUrl shares an empty string rather than cancelling
                                // the share.
                                putExtra(Intent.EXTRA_TEXT, newsDetail.detailUrl ?: "")
                                type = "text/plain"
                            }

                            val shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_title))
                            // The chooser is started and the share is logged only when some
                            // activity resolves, so nothing is tracked if no app can handle the
                            // intent.
                            if (shareIntent.resolveActivity(requireContext().packageManager) != null) {
                                requireContext().startActivity(shareIntent)
                                AnalyticsTracker.trackShare(newsDetail)
                            }

                        }

                        override fun onCommentClick(commentId: String) {
                            // Goes through the tab root's manager rather than
                            // parentFragmentManager, passing the same newsId plus the tapped
                            // comment's id.
                            tabRootFragmentManager.replaceFragmentWithAnimations(
                                NewsCommentFragment.newInstance(newsId, commentId),
                                NewsCommentFragment.TAG,
                                enter = R.anim.home_anim_0031,
                                exit = R.anim.home_anim_002e
                            )
                        }

                        override fun onAddComment() {
                            // Same transition as onCommentClick, but NewsCommentFragment gets only
                            // the news id and no comment id.
                            tabRootFragmentManager.replaceFragmentWithAnimations(
                                NewsCommentFragment.newInstance(newsId),
                                NewsCommentFragment.TAG,
                                enter = R.anim.home_anim_0031,
                                exit = R.anim.home_anim_002e
                            )
                        }
                    })
                }
            }
        }

        // Bound to viewLifecycleOwner, this logs a page view with the article title for every
        // Success emission, including later ones caused by a comments update.
        collectWithLifecycle(viewLifecycleOwner, viewModel.newsDetailData) { operation ->
            if (operation is Success) AnalyticsTracker.trackPageView(
                pageName = Destination.NEWS_ARTICLE.value,
                bottomTabType = Destination.HOME.value,
                topTabType = Destination.NEWS.value,
                contentTitle = operation.data.detail.title,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EmergencyBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        val TAG: String = javaClass.canonicalName!!
        /**
         * Writes the id under the same key that onViewCreated reads back.
         */
        fun newInstance(newsId: Int): NewsDetailFragment = NewsDetailFragment().apply {
            arguments = bundleOf("ARG_NEWS_ID" to newsId)
        }
    }
}
