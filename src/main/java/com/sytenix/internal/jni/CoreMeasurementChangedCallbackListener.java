/*
 * Listener contract that receives three CoreDistance values through measurementChanged.
 */
package com.sytenix.internal.jni;

public interface CoreMeasurementChangedCallbackListener {
  void measurementChanged(CoreDistance arg0, CoreDistance arg1, CoreDistance arg2);
}
