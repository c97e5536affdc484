/*
 * Turns a button-type builder call into something that can be drawn: filled() stores a lambda in
 * content that draws a Material 3 Button. When that lambda runs, it fills a fresh content scope
 * and lays out the collected items in a Row. Callers configure the scope first and then read the
 * result through requireContent.
 */
package buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

class ButtonTypeScopeImpl : ButtonTypeScope {
    /**
     * Each call to filled overwrites this, so only the last configured type is kept.
     */
    var content: ButtonTypeContent? = null

    // Throws IllegalArgumentException when no button type was configured
    fun requireContent(): ButtonTypeContent = requireNotNull(content)

    /**
     * Rebuilds the item list on a new scope each time it composes. Items are emitted in order,
     * left to right and vertically centred, and each receives the RowScope and the enabled flag.
     */
    @Composable
    private fun buttonContent(
        enabled: Boolean,
        content: ButtonContentScope.() -> Unit
    ) {
        val buttonContent = ButtonContentScopeImpl()
        buttonContent.content()

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            buttonContent.items.forEach {
                it.itemContent(this, enabled)
            }
        }
    }

    override fun filled(
        colorProvider: @Composable () -> ButtonColors,
        elevationProvider: @Composable () -> ButtonElevation,
        content: ButtonContentScope.() -> Unit
    ) {
        // The color and elevation providers are invoked inside the stored lambda, so they are read
        // while the button composes, not when filled is called.
        this.content = ButtonTypeContent { params ->
            Button(
                onClick = params.onClick,
                modifier = params.modifier,
                enabled = params.enabled,
                shape = params.shape,
                colors = colorProvider(),
                elevation = elevationProvider(),
                contentPadding = params.padding
            ) {
                buttonContent(params.enabled, content)
            }
        }
    }
}
