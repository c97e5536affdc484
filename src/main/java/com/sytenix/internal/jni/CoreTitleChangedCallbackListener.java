package com.sytenix.internal.jni;

public interface CoreTitleChangedCallbackListener {
  void titleChanged(Object arg0);
}
