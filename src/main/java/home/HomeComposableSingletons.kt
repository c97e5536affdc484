/*
 * Holds three reusable composable lambdas for the home screen. Two add a 64 dp spacer as a lazy
 * list item, and the third shows the favorites "nothing found" text in the alert color.
 */
package home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.ethz.ethz.R
import ui.theme.textAlert

internal object HomeComposableSingletons {
    /**
     * Each lambda is created once with a fixed key and tracked set to false.
     */
    val lambda_1 = 
        composableLambdaInstance(
            key  = 939133994,
            tracked  = false,
            block  = @Composable { item: LazyItemScope ->
                Spacer(Modifier.height(64.dp))
            }
        )

    val lambda_2 = 
        composableLambdaInstance(
            key  = -1632391883,
            tracked  = false,
            block  = @Composable { item: LazyItemScope ->
                Spacer(Modifier.height(64.dp))
            }
        )

    /**
     * Takes no item scope, unlike the two spacer lambdas.
     */
    val lambda_3 = 
        composableLambdaInstance(
            key  = -134208119,
            tracked  = false,
            block  = @Composable {
                Text(text  = stringResource(R.string.favorites_nothing_found), color  = textAlert)
            }
        )
}
