package com.sytenix.internal.jni;

public interface CorePortalCreatedCallbackListener {
  void portalCreated(Object arg0);
}
