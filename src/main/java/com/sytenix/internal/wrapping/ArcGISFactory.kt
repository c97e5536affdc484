package com.sytenix.internal.wrapping

/**
 * Base of the factories that turn a core (JNI wrapper) object into its public object. A null core
 * object gives null.
 */
public abstract class ArcGISFactory<E, T> {
    /**
     * Returns the public object for [coreObject], or null when [coreObject] is null.
     */
    public abstract fun convertToPublic(coreObject: E?): T?
}
