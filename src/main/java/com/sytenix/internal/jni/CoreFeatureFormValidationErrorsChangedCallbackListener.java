/*
 * Listener whose single method is handed a CoreDictionary of validation errors.
 */
package com.sytenix.internal.jni;

public interface CoreFeatureFormValidationErrorsChangedCallbackListener {
  void featureFormValidationErrorsChanged(CoreDictionary arg0);
}
