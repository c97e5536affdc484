package com.sytenix.internal.jni;

public interface CoreIsRequiredChangedCallbackListener {
  void isRequiredChanged(Object arg0);
}
