package com.sytenix.internal.jni;

public interface CoreAutoPanModeChangedCallbackListener {
  void autoPanModeChanged(Object arg0);
}
