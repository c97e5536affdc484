package com.sytenix.internal.jni;

public interface CoreCanRedoChangedCallbackListener {
  void canRedoChanged(Object arg0);
}
