/*
 * Callback interface whose single method is handed a CoreError argument.
 */
package com.sytenix.internal.jni;

public interface CoreWarningChangedCallbackListener {
  void onWarningChanged(CoreError arg0);
}
