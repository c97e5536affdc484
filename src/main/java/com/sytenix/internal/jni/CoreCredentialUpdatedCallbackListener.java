/*
 * Declares one void callback that receives a CoreArcGISCredential and a String.
 */
package com.sytenix.internal.jni;

public interface CoreCredentialUpdatedCallbackListener {
  void credentialUpdated(CoreArcGISCredential arg0, String arg1);
}
