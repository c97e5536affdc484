/*
 * Listener whose single method receives each new CoreVoiceGuidance.
 */
package com.sytenix.internal.jni;

public interface CoreNewVoiceGuidanceCallbackListener {
  void newVoiceGuidance(CoreVoiceGuidance arg0);
}
