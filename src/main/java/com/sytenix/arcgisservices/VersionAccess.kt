package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreVersionAccess

/**
 * Enumeration of version access levels for registered types on a geodatabase.
 */
public sealed class VersionAccess(
    internal val coreVersionAccess: CoreVersionAccess
) {

    /** Private version access. */
    public object Private : VersionAccess(CoreVersionAccess.PRIVATE)

    /** Protected version access. */
    public object Protected : VersionAccess(CoreVersionAccess.PROTECTED)

    /** Public version access. */
    public object Public : VersionAccess(CoreVersionAccess.PUBLIC)

    /**
     * Maps core values back to the shared singleton objects, so identity checks against them hold.
     * Any core value not listed here throws IllegalArgumentException.
     */
    internal object Factory {
        fun convertToPublic(coreVersionAccess: CoreVersionAccess): VersionAccess {
            return when (coreVersionAccess) {
                CoreVersionAccess.PUBLIC -> Public
                CoreVersionAccess.PROTECTED -> Protected
                CoreVersionAccess.PRIVATE -> Private
                else -> throw IllegalArgumentException("Could not convert internal CoreVersionAccess enum value to public type.")
            }
        }
    }
}
