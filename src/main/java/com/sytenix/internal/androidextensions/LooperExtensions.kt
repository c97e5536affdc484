package com.sytenix.internal.androidextensions

import android.os.Looper
import android.os.NetworkOnMainThreadException

/**
 * Checks to see if the [android.os.Looper] to see if network calls should not be done.
 *
 * @return [android.os.NetworkOnMainThreadException] is thrown if the looper being checked is on the main thread.
 */
@Throws(android.os.NetworkOnMainThreadException::class)
internal fun android.os.Looper.checkIsNetworkAllowed() {
    // This is an identity check against the main looper. Any other looper passes; the main looper
    // throws NetworkOnMainThreadException.
    if (this == Looper.getMainLooper()) {
        throw NetworkOnMainThreadException()
    }
}
