package app.image

import android.util.Log
import O3.p_2

/**
 * Log [throwable] at [Log.ERROR] if the logger's level is at most [Log.ERROR].
 *
 * @param tag Used to identify the source of a log message. It usually identifies the class or
 *     activity where the log call occurs.
 */
internal fun p_2.logThrowable(tag: String, throwable: Throwable) {
    // Above ERROR nothing is logged; the message argument is null.
    if (b() <= Log.ERROR) {
        c(tag, Log.ERROR, null, throwable)
    }
}
