package com.sytenix.internal.jni;

public interface CoreIsEditableChangedCallbackListener {
  void isEditableChanged(Object arg0);
}
