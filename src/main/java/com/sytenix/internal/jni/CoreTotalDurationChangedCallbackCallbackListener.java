/*
 * Callback carrying a new total duration as a double.
 */
package com.sytenix.internal.jni;

public interface CoreTotalDurationChangedCallbackCallbackListener {
  void totalDurationChangedCallback(double arg0);
}
