/*
 * Single-method callback that receives a CoreError object when loading is done.
 */
package com.sytenix.internal.jni;

public interface CoreDoneLoadingCallbackListener {
  void doneLoading(CoreError arg0);
}
