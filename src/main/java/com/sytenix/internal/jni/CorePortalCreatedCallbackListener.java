/*
 * Callback interface whose single method receives the created CorePortal wrapper.
 */
package com.sytenix.internal.jni;

public interface CorePortalCreatedCallbackListener {
  void portalCreated(CorePortal arg0);
}
