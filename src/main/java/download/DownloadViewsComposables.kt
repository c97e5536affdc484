package download

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ui.theme.LocalTabBrandColor
import ui.theme.Typography

object DownloadViewsComposables {
    
    /**
     * Row-scoped button labels; each reads LocalTabBrandColor.current, so it only resolves inside
     * composition and follows the nearest provided tab color.
     */
    val lambda1: @Composable (RowScope.() -> Unit) =
        {
            Text(
                text = stringResource(
                    Resources.R.string.updateMapViewViewModel_updateAvailable,
                    
                ),
                color = LocalTabBrandColor.current.color,
                style = Typography.compressedText,
            )
        }
    
    val lambda2: @Composable (RowScope.() -> Unit) =
        {
            Text(
                text = stringResource(
                    Resources.R.string.offlineMap_download,
                    
                ),
                color = LocalTabBrandColor.current.color,
                style = Typography.textRegular,
            )
        }
    
    val lambda3: @Composable (RowScope.() -> Unit) =
        {
            Text(
                text = stringResource(
                    Resources.R.string.updateMap_updateMap,
                ),
                color = LocalTabBrandColor.current.color,
                style = Typography.textRegular,
            )
        }
    
}
