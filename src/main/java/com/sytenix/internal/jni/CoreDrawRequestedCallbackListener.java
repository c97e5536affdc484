/*
 * Single-method callback with no arguments, for a request to draw.
 */
package com.sytenix.internal.jni;

public interface CoreDrawRequestedCallbackListener {
  void drawRequested();
}
