/*
 * Single-method callback with no arguments or return value, for a distance change notification.
 */
package com.sytenix.internal.jni;

public interface CoreDistanceChangedCallbackListener {
  void distanceChanged();
}
