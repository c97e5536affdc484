package app.image

import android.util.Log
import coil.util.Logger

/**
 * Log [throwable] at [Log.ERROR] if the logger's level is at most [Log.ERROR].
 *
 * @param tag Used to identify the source of a log message. It usually identifies the class or
 *     activity where the log call occurs.
 */
internal fun Logger.logThrowable(tag: String, throwable: Throwable) {
    // Above ERROR nothing is logged; the message argument is null.
    if (level <= Log.ERROR) {
        log(tag, Log.ERROR, null, throwable)
    }
}
