package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreGenerateLayerQueryOption

/**
 * Options for configuring the GenerateLayerQueryOption parameter property.
 */
public sealed class GenerateLayerQueryOption(internal val coreGenerateLayerQueryOption: CoreGenerateLayerQueryOption) {

  /**
   * Generates a geodatabase with minimal (no) attributes and minimal (nil) geometries,
   * `""` SQL filter, and no ArcGIS geoprocessing extension function template.
   *
   * This will ensure that the schema of features and tables in the geodatabase matches
   * the schema of the online layer's features and tables.
   */
  public object None : GenerateLayerQueryOption(CoreGenerateLayerQueryOption.NONE)

  /**
   * Generates a geodatabase with the same filtering as the online layer, using the
   * layer's SQL filter and ArcGIS geoprocessing extension function template.
   */
  public object UseFilter : GenerateLayerQueryOption(CoreGenerateLayerQueryOption.USEFILTER)

  /**
   * Generates a geodatabase with all attributes and geometries, `""` SQL filter, and
   * no ArcGIS geoprocessing extension function template.
   */
  public object All : GenerateLayerQueryOption(CoreGenerateLayerQueryOption.ALL)

  /**
   * Maps core enum values back to the shared singleton objects, so callers can compare results by
   * identity or in a when expression. A core value with no branch here throws
   * IllegalArgumentException rather than falling back to a default, so each new core value needs
   * its own branch.
   */
  internal object Factory {
    fun convertToPublic(coreGenerateLayerQueryOption: CoreGenerateLayerQueryOption): GenerateLayerQueryOption {
      return when (coreGenerateLayerQueryOption) {
        CoreGenerateLayerQueryOption.NONE -> None
        CoreGenerateLayerQueryOption.USEFILTER -> UseFilter
        CoreGenerateLayerQueryOption.ALL -> All
        else -> throw IllegalArgumentException("Could not convert internal CoreGenerateLayerQueryOption enum value to public type.")
      }
    }
  }
}
