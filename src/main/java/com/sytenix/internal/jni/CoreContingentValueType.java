/*
 * Maps native codes 0 to 3 to the coded, range, null and any contingent value kinds and back. For
 * example, 1 gives CONTINGENTRANGEVALUE, and fromValue throws for codes outside 0 to 3.
 */
package com.sytenix.internal.jni;

public enum CoreContingentValueType {
  CONTINGENTCODEDVALUE(0), CONTINGENTRANGEVALUE(1), CONTINGENTNULLVALUE(2), CONTINGENTANYVALUE(3);

  private final int mValue;

  CoreContingentValueType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreContingentValueType fromValue(int value) {
    switch (value) {
      case 0: return CONTINGENTCODEDVALUE;
      case 1: return CONTINGENTRANGEVALUE;
      case 2: return CONTINGENTNULLVALUE;
      case 3: return CONTINGENTANYVALUE;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreContingentValueType.values()");
    }
  }
}
