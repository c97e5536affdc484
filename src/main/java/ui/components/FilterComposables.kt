package ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Holder for composable lambda instances.
 */
object FilterComposables {
    /**
     * Kept in an object so the same lambda instance is reused. A null description leaves the icon
     * out of accessibility.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = W.b_2.a(U.b_2.a_2.a),
            contentDescription = null,
            modifier = Modifier.size(Z.V0_2.a.d())
        )
    }
}
