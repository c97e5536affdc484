package news

import ch.ethz.ethz.net.models.ETHNewsDetail
import ch.ethz.ethz.net.models.ETHOriginalComment

/** A news article with its comments, each with its replies. */
data class NewsDetailModel(val detail: ETHNewsDetail, val comments: List<ETHOriginalComment>)
