package com.sytenix.internal.jni;

public interface CoreCanUndoChangedCallbackListener {
  void canUndoChanged(Object arg0);
}
