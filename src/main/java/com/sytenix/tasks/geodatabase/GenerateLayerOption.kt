package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreGenerateLayerOption
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Stores options to be used when generating layers.
 */
public class GenerateLayerOption(internal val coreGenerateLayerOption: CoreGenerateLayerOption) {

  /**
   * layerId defaults to 0, so GenerateLayerOption() resolves to this overload.
   */
  public constructor(
    layerId: Long = 0
  ) : this(CoreGenerateLayerOption(layerId))

  public constructor(
    layerId: Long,
    whereClause: String
  ) : this(CoreGenerateLayerOption(layerId, whereClause))

  /**
   * This overload differs from the where-clause overload only in the type of the second argument.
   */
  public constructor(
    layerId: Long,
    includeRelated: Boolean
  ) : this(CoreGenerateLayerOption(layerId, includeRelated))

  /**
   * A deep copy of this object.
   */
  public fun clone(): GenerateLayerOption = Factory.convertToPublic(coreGenerateLayerOption.clone())!!

  /**
   * Indicates whether the archiving operation should include related tables.
   */
  public var includeRelated: Boolean
    get() = coreGenerateLayerOption.includeRelated
    set(value) {
      coreGenerateLayerOption.includeRelated = value
    }


  /**
   * The layer ID of the layer to be used during the export.
   */
  public var layerId: Long
    get() = coreGenerateLayerOption.layerId
    set(value) {
      coreGenerateLayerOption.layerId = value
    }


  /**
   * How the query should be designed in order to bring in features and tables from the server.
   */
  public var queryOption: GenerateLayerQueryOption
    get() = GenerateLayerQueryOption.Factory.convertToPublic(coreGenerateLayerOption.queryOption)
    set(value) {
      // Only the core value is stored. Reading converts back through
      // GenerateLayerQueryOption.Factory.
      coreGenerateLayerOption.queryOption = value.coreGenerateLayerQueryOption
    }

  /**
   * Indicates whether the geometry query should be used for this layer option.
   */
  public var useGeometry: Boolean
    get() = coreGenerateLayerOption.useGeometry
    set(value) {
      coreGenerateLayerOption.useGeometry = value
    }


  /**
   * Returns the where clause for this layer option.
   */
  public var whereClause: String
    get() = coreGenerateLayerOption.whereClause
    set(value) {
      coreGenerateLayerOption.whereClause = value
    }

  /**
   * Unlike the parameters class, wrappers here are built by a plain WrappingFactory and never
   * registered in a cache.
   */
  public object Factory : WrappingFactory<CoreGenerateLayerOption, GenerateLayerOption>({ GenerateLayerOption(it) })
}

internal val GenerateLayerOption.coreElementForGenerateLayerOption: CoreElement
  get() = CoreElement.fromGenerateLayerOption(coreGenerateLayerOption)
