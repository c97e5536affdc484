/*
 * Holds composable lambdas that draw the error and no-messages icons. As object properties, each
 * is created once, so callers can pass the same instance. The icons and their descriptions are
 * resolved from resources when invoked.
 */
package ui.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ch.ethz.ethz.R

object ViewStatesSingletons {
  val ErrorIcon: @Composable () -> Unit =
    @Composable {
      Icon(
        painter = painterResource(id = R.drawable.ic_error_red_24dp),
        contentDescription = stringResource(R.string.error)
      )
    }

  val EmptyIcon: @Composable () -> Unit =
    @Composable {
      Icon(
        painter = painterResource(id = R.drawable.ic_empty_message_24dp),
        contentDescription = stringResource(R.string.there_are_no_messages)
      )
    }
}
