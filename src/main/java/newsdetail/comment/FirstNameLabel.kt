/*
 * Draws the first name field's label and gives screen readers a description in place of the shown
 * text.
 */
package newsdetail.comment

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import ch.ethz.ethz.R

internal object FirstNameLabel {

  @Composable
  fun Content() {
    // Screen readers announce the label together with the "required" marker.
    val content = stringResource(R.string.placeholder_first_name).dropLast(1) +
                  " " +
                  stringResource(R.string.label_required)
    // Text shows the full label string, while semantics replaces what is read aloud with the
    // trimmed label followed by the required text.
    Text(
      text = stringResource(R.string.placeholder_first_name),
      modifier = Modifier.semantics { contentDescription = content },
    )
  }
}
