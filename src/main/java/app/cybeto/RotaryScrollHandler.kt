package app.cybeto

import androidx.compose.ui.node.DelegatableNode

/**
 * Interface for a node that can listen to rotary input events.
 */
interface RotaryScrollHandler : DelegatableNode{
    /**
     * Handles a rotary scroll event in the pre-event pass.
     * Returns the result of the handler, `false` if there is none.
     */
    fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean

    /**
     * Handles a rotary scroll event.
     * Returns the result of the handler, `false` if there is none.
     */
    fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
