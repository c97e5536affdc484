package com.sytenix.internal.jni;

public class CoreDictionarySymbolStyleConfiguration {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreDictionarySymbolStyleConfiguration() {
  }

  public static CoreDictionarySymbolStyleConfiguration createCoreDictionarySymbolStyleConfigurationFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDictionarySymbolStyleConfiguration ret = new CoreDictionarySymbolStyleConfiguration();
    ret.mHandle = handle;
    return ret;
  }

}
