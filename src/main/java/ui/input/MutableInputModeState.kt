/*
 * Holds the current InputMode in Compose state, so code reading mode during composition is
 * recomposed after setMode changes it.
 */
package ui.input

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class MutableInputModeState(
    initialInputMode: InputMode,
    private val onRequestInputModeChange: (InputMode) -> Boolean
) : InputModeState {

    private val state: MutableState<InputMode> = mutableStateOf(initialInputMode)

    override val mode: InputMode get() = state.value

    fun setMode(inputMode: InputMode) {
        state.value = inputMode
    }
}
