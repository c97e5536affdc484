/*
 * Callback with one method that takes a single boolean, for started-state notifications.
 */
package com.sytenix.internal.jni;

public interface CoreIsStartedChangedCallbackListener {
  void isStartedChanged(boolean arg0);
}
