package com.sytenix.data

import com.sytenix.internal.jni.CoreEditResultType

/**
 * Provides constants representing a type of edit result.
 */
public sealed class EditResultType(
  internal val coreEditResultType: CoreEditResultType,
) {

  /** Unknown type. */
  public object Unknown : EditResultType(CoreEditResultType.UNKNOWN)

  /** Edit result for a feature. */
  public object FeatureEditResult :
    EditResultType(CoreEditResultType.FEATUREEDITRESULT)

  /** Edit result type. */
  public object EditResult : EditResultType(CoreEditResultType.EDITRESULT)

  /** Returns the EnumFactory object used to convert between public and internal enum values. */
  public object Factory {

    /**
     * Converts a CoreEditResultType directly to its public counterpart.
     *
     * @param coreEditResultType the coreEditResultType
     * @return the public editResultType
     */
    public fun convertToPublic(coreEditResultType: CoreEditResultType): EditResultType {
      // Each handled core value maps to one singleton; any other value throws
      // IllegalArgumentException.
      return when (coreEditResultType) {
        // UNKNOWN is converted to a public object, so this function never returns null.
        CoreEditResultType.UNKNOWN -> Unknown
        CoreEditResultType.FEATUREEDITRESULT -> FeatureEditResult
        CoreEditResultType.EDITRESULT -> EditResult
        else -> throw IllegalArgumentException("Could not convert internal CoreEditResultType enum value to public type.")
      }
    }
  }
}
