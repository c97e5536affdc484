package com.sytenix.internal.jni;

public interface CoreFeatureFormValidationErrorsChangedCallbackListener {
  void featureFormValidationErrorsChanged(Object arg0);
}
