/*
 * Row content lambdas for download buttons, each showing one string resource in the tab's brand
 * color. Callers pass them where a RowScope slot is expected.
 */
package download

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ch.ethz.ethz.R
import ui.theme.LocalTabBrandColor
import ui.theme.compressedText
import ui.theme.textRegular

object DownloadViewsComposables {
    
    /**
     * Uses compressedText, unlike the other two, which use textRegular.
     */
    val updateAvailableText: @Composable (RowScope.() -> Unit) =
        {
            Text(
                text = stringResource(
                    R.string.updateMapViewViewModel_updateAvailable,
                    
                ),
                color = LocalTabBrandColor.current.regular,
                style = compressedText,
            )
        }
    
    /**
     * Shown when no map is downloaded yet.
     */
    val downloadText: @Composable (RowScope.() -> Unit) =
        {
            Text(
                text = stringResource(
                    R.string.offlineMap_download,
                    
                ),
                color = LocalTabBrandColor.current.regular,
                style = textRegular,
            )
        }
    
    /**
     * The label for replacing an existing map, styled the same as the download text.
     */
    val updateMapText: @Composable (RowScope.() -> Unit) =
        {
            Text(
                text = stringResource(
                    R.string.updateMap_updateMap,
                ),
                color = LocalTabBrandColor.current.regular,
                style = textRegular,
            )
        }
    
}
