package com.sytenix.internal.jni;

public interface CoreGeometryChangedCallbackListener {
  void geometryChanged(Object arg0);
}
