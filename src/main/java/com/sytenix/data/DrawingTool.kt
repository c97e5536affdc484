package com.sytenix.data

import com.sytenix.internal.jni.CoreDrawingTool

/**
 * Provides constants representing a drawing tool.
 */
public sealed class DrawingTool(internal val coreDrawingTool: CoreDrawingTool) {

  /** Drawing Tools that are not known. */
  public object Unknown : DrawingTool(CoreDrawingTool.UNKNOWN)

  /** Drawing an auto-complete polygon. */
  public object AutoCompletePolygon : DrawingTool(CoreDrawingTool.AUTOCOMPLETEPOLYGON)

  /** Drawing a circle. */
  public object Circle : DrawingTool(CoreDrawingTool.CIRCLE)

  /** Drawing a down arrow. */
  public object DownArrow : DrawingTool(CoreDrawingTool.DOWNARROW)

  /** Drawing an ellipse. */
  public object Ellipse : DrawingTool(CoreDrawingTool.ELLIPSE)

  /** Drawing in a free-hand style. */
  public object FreeHand : DrawingTool(CoreDrawingTool.FREEHAND)

  /** Drawing a left arrow. */
  public object LeftArrow : DrawingTool(CoreDrawingTool.LEFTARROW)

  /** Drawing a line. */
  public object Line : DrawingTool(CoreDrawingTool.LINE)

  /** No drawing tool. */
  public object None : DrawingTool(CoreDrawingTool.NONE)

  /** Drawing a point. */
  public object Point : DrawingTool(CoreDrawingTool.POINT)

  /** Drawing a polygon. */
  public object Polygon : DrawingTool(CoreDrawingTool.POLYGON)

  /** Drawing a rectangle. */
  public object Rectangle : DrawingTool(CoreDrawingTool.RECTANGLE)

  /** Drawing a right arrow. */
  public object RightArrow : DrawingTool(CoreDrawingTool.RIGHTARROW)

  /** Drawing a text. */
  public object Text : DrawingTool(CoreDrawingTool.TEXT)

  /** Drawing a triangle. */
  public object Triangle : DrawingTool(CoreDrawingTool.TRIANGLE)

  /** Drawing an up arrow. */
  public object UpArrow : DrawingTool(CoreDrawingTool.UPARROW)

  /** Returns the EnumFactory object used to convert between public and internal enum values. */
  public object Factory {

    /**
     * Converts a CoreDrawingTool directly to its public counterpart.
     *
     * @param coreDrawingTool the coreDrawingTool
     * @return the public drawingTool
     */
    public fun convertToPublic(coreDrawingTool: CoreDrawingTool): DrawingTool {
      // The mapping is one-to-one, and each branch returns the same singleton every time, so
      // results can be compared by identity. A core value with no branch here reaches else and
      // throws IllegalArgumentException, so a new core constant needs both a new object and a new
      // branch.
      return when (coreDrawingTool) {
        // UNKNOWN gets its own public object instead of null, so this function never returns null.
        CoreDrawingTool.UNKNOWN -> Unknown
        CoreDrawingTool.AUTOCOMPLETEPOLYGON -> AutoCompletePolygon
        CoreDrawingTool.CIRCLE -> Circle
        CoreDrawingTool.DOWNARROW -> DownArrow
        CoreDrawingTool.ELLIPSE -> Ellipse
        CoreDrawingTool.FREEHAND -> FreeHand
        CoreDrawingTool.LEFTARROW -> LeftArrow
        CoreDrawingTool.LINE -> Line
        // NONE maps to None, which is kept distinct from Unknown, so "no tool" and "unrecognised
        // tool" stay separate.
        CoreDrawingTool.NONE -> None
        CoreDrawingTool.POINT -> Point
        CoreDrawingTool.POLYGON -> Polygon
        CoreDrawingTool.RECTANGLE -> Rectangle
        CoreDrawingTool.RIGHTARROW -> RightArrow
        CoreDrawingTool.TEXT -> Text
        CoreDrawingTool.TRIANGLE -> Triangle
        CoreDrawingTool.UPARROW -> UpArrow
        else -> throw IllegalArgumentException("Could not convert internal CoreDrawingTool enum value to public type.")
      }
    }
  }
}
