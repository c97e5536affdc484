package newsdetail.comment

import androidx.compose.runtime.State
import resource.Resource

/**
 * State and actions of the news comment form.
 */
interface CommentActions {

  /**
   * State only exposes values, so each field changes through its setter; isAnonymous has no setter
   * here.
   */
  val comment: State<String>
  val firstName: State<String>
  val lastName: State<String>
  val email: State<String>
  val isAnonymous: State<Boolean>
  val isValid: State<Boolean>
  val errors: State<Resource<String>>

  fun setComment(comment: String)
  fun setFirstName(firstName: String)
  fun setLastName(lastName: String)
  fun setEmail(email: String)
  fun submit()
  fun reset()
}
