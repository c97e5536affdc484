package app.image

import O3.m_2
import O3.o_2
import O3.p_2

@JvmField
val DEBUG = false

/** Returns a new default logger; [logger] is not used. */
internal fun createLogger(logger: p_2?): m_2 {
    // DEBUG is always false, so o_2(true) is what runs.
    return if (DEBUG) {
        o_2(false)
    } else {
        o_2(true)
    }
}
