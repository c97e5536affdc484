/*
 * Assigns the six association types fixed codes 0 to 5, read back through getValue, which other
 * classes here use to pass a type to native calls.
 */
package com.sytenix.internal.jni;

public enum CoreUtilityAssociationType {
  ATTACHMENT(0), CONNECTIVITY(1), CONTAINMENT(2), JUNCTIONEDGEOBJECTCONNECTIVITYFROMSIDE(3), JUNCTIONEDGEOBJECTCONNECTIVITYMIDSPAN(4), JUNCTIONEDGEOBJECTCONNECTIVITYTOSIDE(5);

  private final int mValue;

  CoreUtilityAssociationType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  /**
   * Switches on the code, e.g. 4 gives JUNCTIONEDGEOBJECTCONNECTIVITYMIDSPAN; any value outside 0
   * to 5, negatives included, throws UnsupportedOperationException.
   */
  public static CoreUtilityAssociationType fromValue(int value) {
    switch (value) {
      case 0: return ATTACHMENT;
      case 1: return CONNECTIVITY;
      case 2: return CONTAINMENT;
      case 3: return JUNCTIONEDGEOBJECTCONNECTIVITYFROMSIDE;
      case 4: return JUNCTIONEDGEOBJECTCONNECTIVITYMIDSPAN;
      case 5: return JUNCTIONEDGEOBJECTCONNECTIVITYTOSIDE;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityAssociationType.values()");
    }
  }
}
