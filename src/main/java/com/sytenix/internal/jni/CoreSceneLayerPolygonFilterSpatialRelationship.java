/*
 * Pairs the two polygon filter relationships with codes 0 and 1 for native calls; fromValue
 * reverses getValue.
 */
package com.sytenix.internal.jni;

public enum CoreSceneLayerPolygonFilterSpatialRelationship {
  CONTAINS(0), DISJOINT(1);

  private final int mValue;

  CoreSceneLayerPolygonFilterSpatialRelationship(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSceneLayerPolygonFilterSpatialRelationship fromValue(int value) {
    switch (value) {
      case 0: return CONTAINS;
      case 1: return DISJOINT;
      // Any other code, such as 2 or -1, throws UnsupportedOperationException instead of returning
      // null.
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSceneLayerPolygonFilterSpatialRelationship.values()");
    }
  }
}
