package com.sytenix.internal.jni;

public interface CoreIsStartedChangedCallbackListener {
  void isStartedChanged(Object arg0);
}
