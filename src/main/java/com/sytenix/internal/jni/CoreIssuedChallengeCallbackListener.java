/*
 * Callback with one method that receives an authentication challenge wrapper.
 */
package com.sytenix.internal.jni;

public interface CoreIssuedChallengeCallbackListener {
  void issuedChallenge(CoreArcGISAuthenticationChallenge arg0);
}
