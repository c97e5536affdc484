package com.sytenix.internal.jni;

public interface CoreTrackingStatusChangedCallbackListener {
  void trackingStatusChanged();
}
