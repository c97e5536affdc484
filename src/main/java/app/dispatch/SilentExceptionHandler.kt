package app.dispatch

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** Coroutine exception handler that ignores every exception passed to it. */
class SilentExceptionHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    @Volatile
    private var _preHandler: Any? = this

    /**
     * Installed in a scope's context, this handler takes the place of the thread's default
     * uncaught-exception path, so uncaught failures there are dropped.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {}
}
