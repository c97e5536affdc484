/*
 * Holds fixed composable lambdas as single shared instances inside an object, so the same lambda
 * objects are reused. emptyContent draws nothing and ignores the padding it is given. lambda2
 * stacks four DetailHeader calls 5 dp apart, with sample titles and subtitles of growing length,
 * and every onClick does nothing.
 */
package campus.map.overlay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object MapFeatureDetailBottomSheetSingletons {
  val emptyContent: @Composable (PaddingValues) -> Unit =
    @Composable {}

  val lambda2: @Composable () -> Unit =
    @Composable {
      Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.Start,
      ) {
        DetailHeader(
          title = "Titel",
          subtitle = "Untertitel",
          onClick = {},
        )

        DetailHeader(
          title = "Etwas längerer Titel",
          subtitle = "Etwas längerer Untertitel",
          onClick = {},
        )

        DetailHeader(
          title = "Ein sehr viel längerer Titel der vermutlich viel zu lange ist",
          subtitle = "Ein Untertitel der gleich wie der Titel viel zu lange ist",
          onClick = {},
        )

        // This is the only header with a null subtitle, so it covers the title-only case next to
        // the three longer samples.
        DetailHeader(
          title = "Titel",
          subtitle = null,
          onClick = {},
        )
      }
    }
}
