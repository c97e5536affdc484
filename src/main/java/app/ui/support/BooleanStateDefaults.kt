/*
 * Provides a static composition local of Boolean that yields false wherever no value has been
 * provided.
 */
package app.ui.support

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object BooleanStateDefaults {
    val defaultFalseState: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf(FalseProvider.instance)

    /**
     * This singleton function object always returns false and serves as the default factory.
     */
    private class FalseProvider : () -> Boolean {
        companion object {
            val instance = FalseProvider()
        }

        override fun invoke(): Boolean {
            return false
        }
    }
}
