package ui.input

import c0.q0_2
import c0.t1_2

internal class MutableInputModeState(
    initialInputMode: InputMode,
    private val onRequestInputModeChange: (InputMode) -> Boolean
) : InputModeState {

    private val state: q0_2<InputMode> = t1_2.i(initialInputMode, null, 2, null)

    /**
     * Holds initialInputMode until setMode is called, then the last value passed to setMode.
     */
    override val mode: InputMode get() = state.value

    fun setMode(inputMode: InputMode) {
        state.value = inputMode
    }
}
