package com.sytenix.internal.jni;

public interface CoreHoveredElementChangedCallbackListener {
  void hoveredElementChanged(Object arg0);
}
