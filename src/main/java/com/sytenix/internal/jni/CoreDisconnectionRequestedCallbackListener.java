/*
 * A callback interface with one method that reports a disconnection request; it takes no
 * arguments.
 */
package com.sytenix.internal.jni;

public interface CoreDisconnectionRequestedCallbackListener {
  void disconnectionRequested();
}
