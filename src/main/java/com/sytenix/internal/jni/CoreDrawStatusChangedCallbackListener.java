/*
 * Single-method callback that receives the new CoreDrawStatus value.
 */
package com.sytenix.internal.jni;

public interface CoreDrawStatusChangedCallbackListener {
  void drawStatusChanged(CoreDrawStatus arg0);
}
