package com.sytenix.data

import com.sytenix.internal.jni.CoreQueryFeatureFields

/**
 * Used to specify the fields to return for a query to a feature service.
 */
public sealed class QueryFeatureFields(
  internal val coreQueryFeatureFields: CoreQueryFeatureFields
) {

  /**
   * This option instructs the query to only return ObjectId fields.
   */
  public object IdsOnly : QueryFeatureFields(CoreQueryFeatureFields.IDSONLY)

  /**
   * This option instructs the query to return all fields.
   */
  public object LoadAll : QueryFeatureFields(CoreQueryFeatureFields.LOADALL)

  /**
   * This option will return only the object ids and Global ids for compatible versions.
   */
  public object Minimum : QueryFeatureFields(CoreQueryFeatureFields.MINIMUM)

  @Suppress("FunctionName")
  internal object Factory {
    /**
     * Maps each known core constant to its matching singleton object, so identity comparisons
     * work. Any other core value throws IllegalArgumentException instead of falling back to a
     * default.
     */
    fun convertToPublic(coreQueryFeatureFields: CoreQueryFeatureFields): QueryFeatureFields {
      return when (coreQueryFeatureFields) {
        CoreQueryFeatureFields.IDSONLY -> QueryFeatureFields.IdsOnly
        CoreQueryFeatureFields.MINIMUM -> QueryFeatureFields.Minimum
        CoreQueryFeatureFields.LOADALL -> QueryFeatureFields.LoadAll
        else -> throw IllegalArgumentException("Could not convert internal CoreQueryFeatureFields enum value to public type.")
      }
    }
  }
}
