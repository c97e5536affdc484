/*
 * Holds one reply's time, message text and author name, exposed as CommentItem overrides.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonClass
import comment.CommentItem

@JsonClass(generateAdapter = true)
data class Reply(
        override val time: Long,
        override val message: String,
        override val name: String
) : CommentItem
