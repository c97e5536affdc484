package com.sytenix.internal.jni;

public interface CoreVisibilityChangedCallbackListener {
  void visibilityChanged(Object arg0);
}
