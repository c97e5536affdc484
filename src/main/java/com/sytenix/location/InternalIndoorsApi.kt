package com.sytenix.location

/**
 * Marks indoor positioning API that is for the SDK's own use; using it needs an opt-in.
 */
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@Retention(AnnotationRetention.BINARY)
public annotation class InternalIndoorsApi
