package com.sytenix.internal.jni;

/**
 * Translates the integer codes native code uses for drawing tools into enum constants and back;
 * each constant's code equals its position in the declaration, from 0 to 15.
 */
public enum CoreDrawingTool {
  UNKNOWN(0), AUTOCOMPLETEPOLYGON(1), CIRCLE(2), DOWNARROW(3), ELLIPSE(4), FREEHAND(5), LEFTARROW(6), LINE(7), NONE(8), POINT(9), POLYGON(10), RECTANGLE(11), RIGHTARROW(12), TEXT(13), TRIANGLE(14), UPARROW(15);

  private final int mValue;

  CoreDrawingTool(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Lookup runs through an explicit switch, so adding a constant also needs a new case here.
   */
  public static CoreDrawingTool fromValue(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return AUTOCOMPLETEPOLYGON;
      case 2: return CIRCLE;
      case 3: return DOWNARROW;
      case 4: return ELLIPSE;
      case 5: return FREEHAND;
      case 6: return LEFTARROW;
      case 7: return LINE;
      case 8: return NONE;
      case 9: return POINT;
      case 10: return POLYGON;
      case 11: return RECTANGLE;
      case 12: return RIGHTARROW;
      case 13: return TEXT;
      case 14: return TRIANGLE;
      case 15: return UPARROW;
      // Codes outside 0 to 15 throw; for example, fromValue(16) raises
      // UnsupportedOperationException.
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreDrawingTool.values()");
    }
  }
}
