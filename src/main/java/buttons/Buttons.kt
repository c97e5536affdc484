/*
 * Packs the layout arguments into ButtonParams and runs the type lambda on a fresh scope to pick a
 * button type. It then renders that type's content with the params.
 */
package buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

@Composable
fun TypedButton(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.small,
    enabled: Boolean = true,
    padding: PaddingValues = ButtonDefaults.ContentPadding,
    onClick: () -> Unit,
    type: ButtonTypeScope.() -> Unit
) {
    val params = ButtonParams(modifier, shape, enabled, padding, onClick = onClick)
    val typeScope = ButtonTypeScopeImpl()

    // If the lambda calls filled more than once, only the last call's content is rendered.
    typeScope.type()

    return typeScope.requireContent().itemContent(params)
}
