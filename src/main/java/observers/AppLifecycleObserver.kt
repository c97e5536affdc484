/*
 * Logs at debug level through Timber each time the observed lifecycle reaches started or stopped;
 * it keeps no state and acts on nothing.
 */
package observers

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

/** Observes the app-wide process lifecycle, registered by ETHApplication. */
class AppLifecycleObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        Timber.d("App in foreground")
    }

    override fun onStop(owner: LifecycleOwner) {
        Timber.d("App in background")
    }
}
