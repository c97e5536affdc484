/*
 * A callback interface with one method, disconnect, which takes no arguments and returns nothing.
 */
package com.sytenix.internal.jni;

public interface CoreDisconnectCallbackListener {
  void disconnect();
}
