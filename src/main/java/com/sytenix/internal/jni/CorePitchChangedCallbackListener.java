/*
 * Declares one no-argument callback; the orbit camera controllers take it as their pitch-offset
 * listener.
 */
package com.sytenix.internal.jni;

public interface CorePitchChangedCallbackListener {
  void pitchChanged();
}
