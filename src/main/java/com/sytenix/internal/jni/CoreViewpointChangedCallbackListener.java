/*
 * Callback interface with one method that takes no arguments, so implementers learn only that it
 * fired.
 */
package com.sytenix.internal.jni;

public interface CoreViewpointChangedCallbackListener {
  void viewpointChanged();
}
