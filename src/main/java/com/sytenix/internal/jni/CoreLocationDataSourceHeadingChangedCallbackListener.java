/*
 * Single-method callback that receives a heading value as a double.
 */
package com.sytenix.internal.jni;

public interface CoreLocationDataSourceHeadingChangedCallbackListener {
  void onHeadingChanged(double arg0);
}
