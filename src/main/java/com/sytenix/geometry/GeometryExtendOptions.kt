package com.sytenix.geometry

/**
 * Options that can be passed to GeometryEngine for extend operations.
 */
public sealed class GeometryExtendOptions private constructor(
  internal val coreGeometryExtendOptions: Int
) {

  /**
   * No options set.
   */
  public object Default : GeometryExtendOptions(0)

  /**
   * Relocate the ends of the extension path.
   */
  public object RelocateEnds : GeometryExtendOptions(1)

  /**
   * Keep the attributes of the end points.
   */
  public object KeepEndAttributes : GeometryExtendOptions(2)

  /**
   * Assign no end attributes.
   */
  public object NoEndAttributes : GeometryExtendOptions(4)

  /**
   * Do not extend from the start point.
   */
  public object DoNotExtendFromStartPoint :
    GeometryExtendOptions(8)

  /**
   * Do not extend from the end point.
   */
  public object DoNotExtendFromEndPoint :
    GeometryExtendOptions(16)

  /**
   * True when every bit of this option is set in coreEnumValues, since infix and binds tighter
   * than ==. Default has no bits, so it matches any input: 0 gives {Default}, and 3 gives
   * {Default, RelocateEnds, KeepEndAttributes}.
   */
  internal fun mask(coreEnumValues: Int): Boolean =
    coreGeometryExtendOptions.let { it and coreEnumValues == it }

  internal object Factory {
    /**
     * Bits that belong to no option, such as 32, are dropped without error.
     */
    fun convertToPublic(coreEnumValues: Int): Set<GeometryExtendOptions> {
      val options = mutableSetOf<GeometryExtendOptions>()
      if (Default.mask(coreEnumValues)) options.add(Default)
      if (RelocateEnds.mask(coreEnumValues)) options.add(RelocateEnds)
      if (KeepEndAttributes.mask(coreEnumValues)) options.add(KeepEndAttributes)
      if (NoEndAttributes.mask(coreEnumValues)) options.add(NoEndAttributes)
      if (DoNotExtendFromStartPoint.mask(coreEnumValues)) options.add(
        DoNotExtendFromStartPoint
      )
      if (DoNotExtendFromEndPoint.mask(coreEnumValues)) options.add(
        DoNotExtendFromEndPoint
      )
      return options
    }
  }
}
