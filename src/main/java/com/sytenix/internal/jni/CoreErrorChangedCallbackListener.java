/*
 * Listener type whose one method takes the changed CoreError.
 */
package com.sytenix.internal.jni;

public interface CoreErrorChangedCallbackListener {
  void onErrorChanged(CoreError arg0);
}
