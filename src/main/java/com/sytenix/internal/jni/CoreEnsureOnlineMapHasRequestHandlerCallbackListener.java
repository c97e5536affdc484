/*
 * Callback with neither arguments nor result; any work it does happens inside the implementation.
 */
package com.sytenix.internal.jni;

public interface CoreEnsureOnlineMapHasRequestHandlerCallbackListener {
  void ensureOnlineMapHasRequestHandler();
}
