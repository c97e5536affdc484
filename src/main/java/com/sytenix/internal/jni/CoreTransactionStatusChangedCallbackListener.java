package com.sytenix.internal.jni;

public interface CoreTransactionStatusChangedCallbackListener {
  void transactionStatusChanged(Object arg0);
}
