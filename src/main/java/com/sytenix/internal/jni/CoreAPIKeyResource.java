package com.sytenix.internal.jni;

public class CoreAPIKeyResource {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreAPIKeyResource() {
  }

  public static CoreAPIKeyResource createCoreAPIKeyResourceFromHandle(long handle) {
    if (handle == 0) return null;
    CoreAPIKeyResource ret = new CoreAPIKeyResource();
    ret.mHandle = handle;
    return ret;
  }

  public String getApiKey() {
    byte[] bytes = nativeGetApiKey(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetApiKey(long handle);

  public void setAPIKey(String arg0) {
    nativeSetAPIKey(getHandle(), arg0);
  }
  private static native void nativeSetAPIKey(long handle, String arg0);
}
