/*
 * Holds one reusable lazy-list item body that only draws an empty 64dp tall spacer, built once as
 * a lambda inside an object.
 */
package gastro

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object GastroOverviewSingletons {
    internal val overviewContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(64.dp))
    }
}
