package com.sytenix.internal.jni;

public interface CoreValueChangedCallbackListener {
  void valueChanged(Object arg0);
}
