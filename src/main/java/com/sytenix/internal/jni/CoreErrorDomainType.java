package com.sytenix.internal.jni;

/**
 * Where an error comes from: the runtime core itself or a server it called.
 */
public enum CoreErrorDomainType {
  ARCGISRUNTIME(0),
  ARCGISSERVER(1);

  private final int mValue;

  CoreErrorDomainType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreErrorDomainType fromValue(int value) {
    CoreErrorDomainType ret = null;
    switch (value) {
      case 0:
        ret = ARCGISRUNTIME;
        break;
      case 1:
        ret = ARCGISSERVER;
        break;
      default:
        throw new UnsupportedOperationException("Value " + value + " not found in CoreErrorDomainType.values()");
    }
    return ret;
  }
}
