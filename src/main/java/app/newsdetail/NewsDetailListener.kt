package app.newsdetail

import ch.ethz.ethz.net.models.ETHNewsDetail

// Callback interface for user interactions on news details screen
interface NewsDetailListener {
    /**
     * NewsDetailFragment implements this by popping its parent fragment back stack.
     */
    fun onBack()
    fun onShare(newsDetail: ETHNewsDetail)
    fun onCommentClick(commentId: String) // Click on existing comment
    fun onAddComment() // Click to add new comment
}
