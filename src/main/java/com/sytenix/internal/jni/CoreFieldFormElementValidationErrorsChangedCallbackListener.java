/*
 * Single-method listener that is handed a CoreArray argument when validation errors change.
 */
package com.sytenix.internal.jni;

public interface CoreFieldFormElementValidationErrorsChangedCallbackListener {
  void fieldFormElementValidationErrorsChanged(CoreArray arg0);
}
