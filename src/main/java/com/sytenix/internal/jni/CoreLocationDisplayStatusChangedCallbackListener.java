/*
 * Single-method callback that receives a boolean status from a location display.
 */
package com.sytenix.internal.jni;

public interface CoreLocationDisplayStatusChangedCallbackListener {
  void locationDisplayStatusChanged(boolean arg0);
}
