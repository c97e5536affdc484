@file:JvmName("MainDispatchers")

package app.dispatch

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/** Dispatcher on the main looper, or `null` if it could not be created. */
@JvmField
val main: HandlerDispatcherBase? = runCatching { EventDatabaseHelper(createHandler(Looper.getMainLooper(), true)) }.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

/** Creates a [Handler] for [looper]; an async one is obtained via `Handler.createAsync` by reflection. */
fun createHandler(looper: Looper, async: Boolean): Handler {
    // Messages on a plain Handler can be held back by sync barriers. Only the async path avoids
    // them.
    if (!async) return Handler(looper)
    // createAsync is looked up by reflection. Where it is missing, the async constructor is tried,
    // then a plain Handler is returned.
    return try {
        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
    } catch (e: NoSuchMethodException) {
        try {
            Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                .newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            Handler(looper)
        }
    }
}

fun Handler.asDispatcher(name: String? = null): HandlerDispatcherBase = EventDatabaseHelper(this, name)
