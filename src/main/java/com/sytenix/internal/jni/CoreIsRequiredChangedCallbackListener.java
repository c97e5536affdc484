/*
 * Callback with one method that takes a single boolean, for required-state notifications.
 */
package com.sytenix.internal.jni;

public interface CoreIsRequiredChangedCallbackListener {
  void isRequiredChanged(boolean arg0);
}
