package singleton

/**
 * Companion base for a class with one instance, made from the argument of the first call.
 */
open class SingletonProvider<T, A>(private val create: (A) -> T) {
    @Volatile
    private var instance: T? = null

    fun getService(arg: A): T = instance ?: synchronized(this) { instance ?: create(arg).also { instance = it } }
}
