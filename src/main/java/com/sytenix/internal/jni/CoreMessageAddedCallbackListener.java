package com.sytenix.internal.jni;

public interface CoreMessageAddedCallbackListener {
  void messageAdded(Object arg0);
}
