package com.sytenix.internal.jni;

public interface CoreIsVisibleChangedCallbackListener {
  void isVisibleChanged(Object arg0);
}
