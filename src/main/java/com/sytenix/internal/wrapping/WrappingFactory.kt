package com.sytenix.internal.wrapping

/**
 * Factory that wraps each core object in a new public object created by [creator].
 */
public open class WrappingFactory<E,T>(
    private val creator: (E) -> T?
): ArcGISFactory<E, T>() {
    override fun convertToPublic(coreObject: E?): T? {
        if( coreObject == null) {
            return null
        }

        // Nothing is cached: every call builds a new object, and creator may return null.
        return creator(coreObject)
    }
}
