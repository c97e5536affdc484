/*
 * Declares one void callback that receives a single untyped Object argument.
 */
package com.sytenix.internal.jni;

public interface CoreCreateAudioPlayerCallbackCallbackListener {
  void createAudioPlayerCallback(Object arg0);
}
