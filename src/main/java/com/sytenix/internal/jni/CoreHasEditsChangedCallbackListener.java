package com.sytenix.internal.jni;

public interface CoreHasEditsChangedCallbackListener {
  void hasEditsChanged(Object arg0);
}
