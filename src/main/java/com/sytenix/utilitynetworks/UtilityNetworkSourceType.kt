/*
 * Maps the native source-type enum onto a sealed class of two singleton objects, Edge and
 * Junction, each keeping its core value for the reverse direction; Factory.convertToPublic handles
 * core-to-public.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityNetworkSourceType

/**
 * Defines the `UtilityNetworkSourceType`.
 */
public sealed class UtilityNetworkSourceType(
  internal val coreUtilityNetworkSourceType: CoreUtilityNetworkSourceType
) {
  /**
   * A `UtilityNetworkSourceType` of `Edge`.
   */
  public object Edge : UtilityNetworkSourceType(CoreUtilityNetworkSourceType.EDGE)

  /**
   * A `UtilityNetworkSourceType` of `Junction`.
   */
  public object Junction : UtilityNetworkSourceType(CoreUtilityNetworkSourceType.JUNCTION)

  public companion object Factory {
    /**
     * Returns a [UtilityNetworkSourceType] corresponding to the given [coreUtilityNetworkSourceType].
     */
    public fun convertToPublic(coreUtilityNetworkSourceType: CoreUtilityNetworkSourceType):
            UtilityNetworkSourceType {
      // Each branch returns the shared object, so callers can compare results by identity.
      return when(coreUtilityNetworkSourceType) {
        CoreUtilityNetworkSourceType.JUNCTION -> {
          Junction
        }
        CoreUtilityNetworkSourceType.EDGE -> {
          Edge
        }
        else -> {
          // Any other core value throws, because the return type is non-null.
          throw IllegalArgumentException("Could not convert internal CoreUtilityNetworkSourceType enum value to public type.")
        }
      }
    }
  }
}
