/*
 * Callback with one method that takes a single boolean, for editable-state notifications.
 */
package com.sytenix.internal.jni;

public interface CoreIsEditableChangedCallbackListener {
  void isEditableChanged(boolean arg0);
}
