package com.sytenix.internal.jni;

public interface CoreLocationDisplayStatusChangedCallbackListener {
  void locationDisplayStatusChanged(Object arg0);
}
