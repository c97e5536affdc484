/*
 * Sealed main-dispatcher base that also implements Delay, so every subclass must support delayed
 * resumption.
 */
package app.dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
sealed class HandlerDispatcherBase : MainCoroutineDispatcher(), Delay {
    /**
     * The narrowed type keeps the immediate variant usable as a Delay as well.
     */
    abstract override val immediate: HandlerDispatcherBase
}
