/*
 * Callback interface with one method that receives the new visibility as a boolean.
 */
package com.sytenix.internal.jni;

public interface CoreVisibilityChangedCallbackListener {
  void visibilityChanged(boolean visible);
}
