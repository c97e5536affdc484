package newsdetail.comment

import androidx.compose.runtime.Composable

// Label contents of the comment form fields.
internal object ComposableSingletons {

  /**
   * Built once in this object, so each recomposition receives the same lambda instance.
   */
  val lambda1: @Composable () -> Unit = { CommentLambda1.Content() }
  val lambda2: @Composable () -> Unit = { CommentLambda2.Content() }
  val lambda3: @Composable () -> Unit = { CommentLambda3.Content() }
  val lambda4: @Composable () -> Unit = { CommentLambda4.Content() }
}
