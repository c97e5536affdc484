package com.sytenix.internal.jni;

public interface CoreSelectedElementChangedCallbackListener {
  void selectedElementChanged(Object arg0);
}
