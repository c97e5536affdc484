/*
 * Screen states: loading with a progress value, empty, or idle.
 */
package ui.components

sealed class ViewState {

    data class Loading(val progress: Float) : ViewState()

    object Empty: ViewState()

    object Idle: ViewState()
}
