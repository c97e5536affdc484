/*
 * Listener contract that receives a CoreIPSInfoMessage through onMessageReceived.
 */
package com.sytenix.internal.jni;

public interface CoreMessageReceivedCallbackListener {
  void onMessageReceived(CoreIPSInfoMessage arg0);
}
