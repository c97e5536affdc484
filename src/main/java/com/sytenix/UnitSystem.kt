package com.sytenix

import com.sytenix.internal.jni.CoreUnitSystem

/**
 * The UnitSystem values that the SDK code names; each wraps its core value.
 */
public sealed class UnitSystem(internal val coreUnitSystem: CoreUnitSystem) {

    internal object Factory {
        fun convertToPublic(coreUnitSystem: CoreUnitSystem): UnitSystem = when (coreUnitSystem) {
            else -> throw IllegalArgumentException("Could not convert internal CoreUnitSystem enum value to public type.")
        }
    }
}
