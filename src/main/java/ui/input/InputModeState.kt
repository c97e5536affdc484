package ui.input

/**
 * The current [InputMode], read-only; [MutableInputModeState] changes it.
 */
interface InputModeState {
    val mode: InputMode
}
