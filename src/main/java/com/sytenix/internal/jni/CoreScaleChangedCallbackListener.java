/*
 * Single-method callback contract with no arguments, for scale change notifications.
 */
package com.sytenix.internal.jni;

public interface CoreScaleChangedCallbackListener {
  void scaleChanged();
}
