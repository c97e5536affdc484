package comment

/**
 * What a comment and a reply have in common.
 */
interface CommentItem {
    val time: Long
    val message: String
    val name: String
}
