package com.sytenix.internal.jni;

public interface CoreRerouteCompletedCallbackListener {
  void rerouteCompleted();
}
