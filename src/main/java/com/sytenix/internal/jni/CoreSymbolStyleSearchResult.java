package com.sytenix.internal.jni;

public class CoreSymbolStyleSearchResult {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSymbolStyleSearchResult() {
  }

  public static CoreSymbolStyleSearchResult createCoreSymbolStyleSearchResultFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSymbolStyleSearchResult ret = new CoreSymbolStyleSearchResult();
    ret.mHandle = handle;
    return ret;
  }

}
