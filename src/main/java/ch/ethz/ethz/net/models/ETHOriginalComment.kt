/*
 * Holds one comment with its id and reply list, exposed through CommentItem and mapped to JSON by
 * Moshi.
 */
package ch.ethz.ethz.net.models

import comment.CommentItem

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ETHOriginalComment(
    override val time: Long,
    override val message: String,
    override val name: String,
    val id: String,
    val replies: List<Reply>
) : CommentItem
