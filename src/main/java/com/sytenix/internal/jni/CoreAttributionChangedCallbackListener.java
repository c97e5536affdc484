/*
 * Single-method callback, attributionChanged, which takes no arguments and returns nothing.
 */
package com.sytenix.internal.jni;

public interface CoreAttributionChangedCallbackListener {
  void attributionChanged();
}
