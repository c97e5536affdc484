/*
 * Callback with one method that takes a single boolean, for visible-state notifications.
 */
package com.sytenix.internal.jni;

public interface CoreIsVisibleChangedCallbackListener {
  void isVisibleChanged(boolean arg0);
}
