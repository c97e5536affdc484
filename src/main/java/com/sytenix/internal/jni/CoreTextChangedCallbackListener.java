package com.sytenix.internal.jni;

public interface CoreTextChangedCallbackListener {
  void textChanged(Object arg0);
}
