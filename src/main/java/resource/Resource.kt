package resource

/**
 * The state of data that loads: Loading, then Success with the data, or Error with the exception
 * and a retry action that loads again.
 */
sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    data object Loading : Resource<Nothing>()
    class Error(val exception: Exception, val retry: () -> Unit) : Resource<Nothing>()
}
