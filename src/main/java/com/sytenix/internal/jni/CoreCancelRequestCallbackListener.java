package com.sytenix.internal.jni;

/**
 * Called when the core cancels a request.
 */
public interface CoreCancelRequestCallbackListener {
  void cancelRequest();

}
