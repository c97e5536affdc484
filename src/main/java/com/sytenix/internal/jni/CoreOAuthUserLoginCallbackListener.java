/*
 * Listener whose single method receives a CoreOAuthUserLoginPrompt.
 */
package com.sytenix.internal.jni;

public interface CoreOAuthUserLoginCallbackListener {
  void oAuthUserLogin(CoreOAuthUserLoginPrompt arg0);
}
