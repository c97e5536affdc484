package app.util

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** One-time events: each value sent is received once by one collector. */
class EventFlow<T> {
    private val channel = Channel<T>(Channel.BUFFERED)

    fun send(value: T) {
        channel.trySend(value)
    }

    fun asFlow(): Flow<T> = channel.receiveAsFlow()
}
