/*
 * Parameterless callback for a native total-memory request.
 */
package com.sytenix.internal.jni;

public interface CoreTotalMemoryRequestCallbackCallbackListener {
  void totalMemoryRequestCallback();
}
