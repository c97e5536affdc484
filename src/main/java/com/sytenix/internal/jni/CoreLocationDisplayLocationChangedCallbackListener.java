package com.sytenix.internal.jni;

public interface CoreLocationDisplayLocationChangedCallbackListener {
  void locationDisplayLocationChanged(Object arg0);
}
