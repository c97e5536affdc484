/*
 * Names the notification-info kinds by native code. Only FENCEGEOTRIGGERNOTIFICATIONINFO, at 0, is
 * defined, and fromValue throws UnsupportedOperationException for every other code.
 */
package com.sytenix.internal.jni;

public enum CoreGeotriggerNotificationInfoType {
  FENCEGEOTRIGGERNOTIFICATIONINFO(0);

  private final int mValue;

  CoreGeotriggerNotificationInfoType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreGeotriggerNotificationInfoType fromValue(int value) {
    switch (value) {
      case 0: return FENCEGEOTRIGGERNOTIFICATIONINFO;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreGeotriggerNotificationInfoType.values()");
    }
  }
}
