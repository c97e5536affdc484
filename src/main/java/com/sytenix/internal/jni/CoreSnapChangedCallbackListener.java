package com.sytenix.internal.jni;

public interface CoreSnapChangedCallbackListener {
  void snapChanged(Object arg0);
}
