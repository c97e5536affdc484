package newsdetail.comment

import androidx.compose.runtime.State
import resource.Resource

/**
 * State and actions of the news comment form.
 */
interface CommentActions {

  /**
   * State only exposes values, so each field changes through its setter. [isSendEnabled] is the
   * form's own check (every field filled), [isTooLong] marks a comment at its length limit, and
   * [errors] is null until the first send, then the send's Resource.
   */
  val comment: State<String>
  val firstName: State<String>
  val lastName: State<String>
  val email: State<String>
  val isSendEnabled: State<Boolean>
  val isTooLong: State<Boolean>
  val errors: State<Resource<String>?>

  fun setComment(comment: String)
  fun setFirstName(firstName: String)
  fun setLastName(lastName: String)
  fun setEmail(email: String)
  fun onSendClicked()
  fun onBackPressed()
}
