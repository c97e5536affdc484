package com.sytenix.internal.jni;

public interface CoreTourStatusChangedCallbackCallbackListener {
  void tourStatusChangedCallback(Object arg0);
}
