/*
 * Listener whose single method receives a CoreOAuthUserLogoutPrompt.
 */
package com.sytenix.internal.jni;

public interface CoreOAuthUserLogoutCallbackListener {
  void oAuthUserLogout(CoreOAuthUserLogoutPrompt arg0);
}
