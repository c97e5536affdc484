/*
 * Single-method callback that passes a received sentence string to onSentenceReceived.
 */
package com.sytenix.internal.jni;

public interface CoreSentenceReceivedCallbackListener {
  void onSentenceReceived(String arg0);
}
