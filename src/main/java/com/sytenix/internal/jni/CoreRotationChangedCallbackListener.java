/*
 * Single-method listener whose rotationChanged call carries no arguments.
 */
package com.sytenix.internal.jni;

public interface CoreRotationChangedCallbackListener {
  void rotationChanged();
}
