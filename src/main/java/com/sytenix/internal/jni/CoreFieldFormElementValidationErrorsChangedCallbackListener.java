package com.sytenix.internal.jni;

public interface CoreFieldFormElementValidationErrorsChangedCallbackListener {
  void fieldFormElementValidationErrorsChanged(Object arg0);
}
