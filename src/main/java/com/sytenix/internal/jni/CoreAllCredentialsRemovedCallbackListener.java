/*
 * Listener that a credential store passes to native code through setAllCredentialsRemovedCallback.
 */
package com.sytenix.internal.jni;

public interface CoreAllCredentialsRemovedCallbackListener {
  void allCredentialsRemoved();
}
