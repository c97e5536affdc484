/*
 * Callback interface whose single method receives a CoreElementReference argument.
 */
package com.sytenix.internal.jni;

public interface CoreSpeechEngineReadyCallbackListener {
  void speechEngineReady(CoreElementReference arg0);
}
