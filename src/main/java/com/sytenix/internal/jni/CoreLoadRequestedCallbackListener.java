/*
 * Single-method callback whose loadRequested takes no arguments and returns nothing.
 */
package com.sytenix.internal.jni;

public interface CoreLoadRequestedCallbackListener {
  void loadRequested();
}
