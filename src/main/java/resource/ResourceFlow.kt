package resource

import android.content.Context
import ch.ethz.ethz.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

/**
 * A StateFlow of Resource that loads again on [refresh].
 */
class ResourceFlow<T>(state: StateFlow<T>, private val reload: () -> Unit) : StateFlow<T> by state {
    fun refresh() = reload()
}

/**
 * Loads with [load] once the flow is first collected and again on each refresh or retry; a new load
 * cancels one still running. [load] gets the language code, R.string.current_locale of [context].
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> resourceFlow(context: Context, load: suspend (String) -> T): ResourceFlow<Resource<T>> {
    val loads = MutableStateFlow(0)
    val reload = { loads.update { it + 1 } }
    val state = loads.transformLatest {
        emit(Resource.Loading)
        emit(try {
            Resource.Success(load(context.getString(R.string.current_locale)))
        } catch (e: Exception) {
            Resource.Error(e, reload)
        })
    }.stateIn(CoroutineScope(Dispatchers.IO), SharingStarted.Lazily, Resource.Loading)
    return ResourceFlow(state, reload)
}
