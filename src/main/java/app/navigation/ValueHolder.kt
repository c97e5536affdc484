package app.navigation

import android.os.Bundle

/** A tab's root screen that takes the data handed to its tab by `MainActivity.openTab`. */
interface ValueHolder {
    fun onValuesReceived(data: Bundle)
}
