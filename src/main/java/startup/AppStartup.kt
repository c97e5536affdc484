package startup

import android.content.Context
import timber.log.Timber

/** Process-wide start-up work that ETHApplication runs first. */
object AppStartup {
    fun init(context: Context, debug: Boolean) {
        // Logging goes to logcat only in debug builds.
        if (debug && Timber.treeCount == 0) {
            Timber.plant(Timber.DebugTree())
        }
    }
}
