/*
 * An inline value class over Int with a private constructor, so only the Touch (1) and Keyboard
 * (2) companion values can be created.
 */
package ui.input

import kotlin.jvm.JvmInline

@JvmInline
value class InputMode private constructor(val value: Int) {
    companion object {
        val Touch: InputMode = InputMode(1)
        val Keyboard: InputMode = InputMode(2)
    }

    override fun toString(): String {
        return when (this) {
            Touch -> "Touch"
            Keyboard -> "Keyboard"
            else -> "Error"
        }
    }

}
