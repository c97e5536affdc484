/*
 * Declares one void callback that receives a CoreArcGISCredential and a String.
 */
package com.sytenix.internal.jni;

public interface CoreCredentialRemovedCallbackListener {
  void credentialRemoved(CoreArcGISCredential arg0, String arg1);
}
