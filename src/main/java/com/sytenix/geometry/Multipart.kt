package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMultipart

/**
 * A [Geometry] type that can have multiple parts.
 */
public sealed class Multipart(
    internal val coreMultipart: CoreMultipart
) : Geometry(coreMultipart) {

    /**
     * Left uninitialized until parts is read, so the wrapper is built only for callers that use
     * it.
     */
    private lateinit var _parts: PartCollection

    // Created from the core parts on first access and cached afterwards.
    public val parts: PartCollection
        get() {
            if (!this::_parts.isInitialized) {
                // Throws NullPointerException if the core returns no part collection.
                _parts = PartCollection.Factory.convertToPublic(coreMultipart.parts)!!
            }
            return _parts
        }

    internal object Factory : MultipartFactory()
}
