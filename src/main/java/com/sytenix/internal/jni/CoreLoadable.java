package com.sytenix.internal.jni;

/**
 * A native object that loads its content: load status, load error and the load calls.
 */
public interface CoreLoadable {
  CoreLoadStatus getLoadStatus();

  CoreError getLoadError();

  void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener);

  void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener);

  void load();

  void retryLoad();

  void cancelLoad();
}
