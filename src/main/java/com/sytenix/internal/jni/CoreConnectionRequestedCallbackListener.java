/*
 * Declares one no-argument void callback for implementers to supply.
 */
package com.sytenix.internal.jni;

public interface CoreConnectionRequestedCallbackListener {
  void connectionRequested();
}
