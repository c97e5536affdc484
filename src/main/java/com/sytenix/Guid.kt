package com.sytenix

import com.sytenix.internal.jni.CoreGUID
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A globally unique identifier, e.g. the global ID of a feature.
 */
public class Guid internal constructor(internal val coreGuid: CoreGUID) {

    /**
     * Creates a GUID from its text form, e.g. "{2A4E1B3C-...}".
     */
    public constructor(guid: String) : this(CoreGUID(guid))

    /**
     * The text form of this GUID, as the core gives it; [Guid] (String) reads it back.
     */
    override fun toString(): String = coreGuid.toString()

    internal object Factory : WrappingFactory<CoreGUID, Guid>(::Guid)
}
