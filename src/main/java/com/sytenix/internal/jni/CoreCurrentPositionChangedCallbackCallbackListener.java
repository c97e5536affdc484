/*
 * Declares one void callback that receives a single double value.
 */
package com.sytenix.internal.jni;

public interface CoreCurrentPositionChangedCallbackCallbackListener {
  void currentPositionChangedCallback(double arg0);
}
