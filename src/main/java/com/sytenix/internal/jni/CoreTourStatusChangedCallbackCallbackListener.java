/*
 * Callback carrying the new KML tour status.
 */
package com.sytenix.internal.jni;

public interface CoreTourStatusChangedCallbackCallbackListener {
  void tourStatusChangedCallback(CoreKMLTourStatus arg0);
}
