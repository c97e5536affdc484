/*
 * Callback interface with one method that receives a CoreSnapChangedInfo argument.
 */
package com.sytenix.internal.jni;

public interface CoreSnapChangedCallbackListener {
  void snapChanged(CoreSnapChangedInfo arg0);
}
