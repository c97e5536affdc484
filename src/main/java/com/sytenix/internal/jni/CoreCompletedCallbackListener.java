package com.sytenix.internal.jni;

/**
 * Called once when a core task or job completed.
 */
public interface CoreCompletedCallbackListener {
  void completed();

}
