package ch.ethz.ethz.net

import com.squareup.moshi.JsonClass

/**
 * A comment or reply to post; all three fields are required.
 */
@JsonClass(generateAdapter = true)
data class ETHCommentPostData(
        val name: String,
        val mail: String,
        val comment: String
)
