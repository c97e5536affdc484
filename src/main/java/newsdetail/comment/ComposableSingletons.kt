/*
 * Holds one label lambda per form field, each forwarding to the matching label object's Content.
 */
package newsdetail.comment

import androidx.compose.runtime.Composable

// Label contents of the comment form fields.
internal object ComposableSingletons {

  /**
   * Kept in vals of an object, so each lambda is created once and shared by every use.
   */
  val commentLabel: @Composable () -> Unit = { CommentLabel.Content() }
  val firstNameLabel: @Composable () -> Unit = { FirstNameLabel.Content() }
  val lastNameLabel: @Composable () -> Unit = { LastNameLabel.Content() }
  val emailLabel: @Composable () -> Unit = { EmailLabel.Content() }
}
