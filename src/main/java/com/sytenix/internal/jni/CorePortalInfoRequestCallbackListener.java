/*
 * Callback interface with one no-argument method that signals a portal info request.
 */
package com.sytenix.internal.jni;

public interface CorePortalInfoRequestCallbackListener {
  void portalInfoRequest();
}
