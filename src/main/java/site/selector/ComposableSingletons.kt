/*
 * Keeps the selector's icon composables as lambdas created once in an object, so every caller
 * shares the same instances. Each draws a 24 dp icon from a drawable resource. The close variants
 * apply 10 dp of horizontal padding before the size, which gives a slot 44 dp wide.
 */
package site.selector

import ch.ethz.ethz.R
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import ui.theme.textPrimary

object ComposableSingletons {
    /**
     * Tinted with textPrimary; closeIconLambda2 draws the same padded icon but keeps Icon's
     * default tint.
     */
    val closeIconLambda1 : @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_close),
            contentDescription = "Close Icon",
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .size(24.dp),
            tint = textPrimary
        )
    }

    /**
     * Unpadded, and tinted a fixed light gray rather than the theme's textPrimary.
     */
    val searchIconLambda : @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_search),
            contentDescription = "Search Icon",
            modifier = Modifier.size(24.dp),
            tint = Color.LightGray
        )
    }

    val closeIconLambda2 : @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_close),
            contentDescription = "Close Icon",
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .size(24.dp),
        )
    }
}
