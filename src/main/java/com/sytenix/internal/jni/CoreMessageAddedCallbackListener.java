/*
 * Listener contract that receives an added CoreJobMessage through messageAdded.
 */
package com.sytenix.internal.jni;

public interface CoreMessageAddedCallbackListener {
  void messageAdded(CoreJobMessage arg0);
}
