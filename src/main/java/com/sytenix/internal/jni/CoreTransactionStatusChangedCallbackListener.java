/*
 * Callback receiving the new transaction status flag.
 */
package com.sytenix.internal.jni;

public interface CoreTransactionStatusChangedCallbackListener {
  void transactionStatusChanged(boolean arg0);
}
