/*
 * Single-method listener that receives a CoreRequest through requestRequired.
 */
package com.sytenix.internal.jni;

public interface CoreRequestRequiredCallbackListener {
  void requestRequired(CoreRequest request);
}
