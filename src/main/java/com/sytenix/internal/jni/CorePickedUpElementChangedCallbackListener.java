package com.sytenix.internal.jni;

public interface CorePickedUpElementChangedCallbackListener {
  void pickedUpElementChanged(Object arg0);
}
