package com.sytenix.internal.jni;

public interface CoreJobStatusChangedCallbackListener {
  void jobStatusChanged(Object arg0);
}
