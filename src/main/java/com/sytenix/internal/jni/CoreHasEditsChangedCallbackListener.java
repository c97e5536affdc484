/*
 * Single-method listener that receives one boolean has-edits value.
 */
package com.sytenix.internal.jni;

public interface CoreHasEditsChangedCallbackListener {
  void hasEditsChanged(boolean arg0);
}
