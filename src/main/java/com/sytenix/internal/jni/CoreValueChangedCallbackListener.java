/*
 * Callback interface with one method, valueChanged, that receives a CoreElement.
 */
package com.sytenix.internal.jni;

public interface CoreValueChangedCallbackListener {
  void valueChanged(CoreElement arg0);
}
