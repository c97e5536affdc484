/*
 * Wraps a native export task by handle and implements CoreAPIKeyResource by forwarding the key to
 * and from native.
 */
package com.sytenix.internal.jni;

public class CoreExportTileCacheTask implements CoreAPIKeyResource {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreExportTileCacheTask() {
  }

  public static CoreExportTileCacheTask createCoreExportTileCacheTaskFromHandle(long handle) {
    if (handle == 0) return null;
    CoreExportTileCacheTask ret = new CoreExportTileCacheTask();
    ret.mHandle = handle;
    return ret;
  }

  @Override
  public String getApiKey() {
    // Native returns UTF-8 bytes, which are decoded here; a null array gives a null key instead of
    // an exception.
    byte[] bytes = nativeGetApiKey(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }

  private static native byte[] nativeGetApiKey(long handle);

  @Override
  public void setAPIKey(String arg0) {
    // Passes the String itself to native, unlike the getter, which receives bytes.
    nativeSetAPIKey(getHandle(), arg0);
  }

  private static native void nativeSetAPIKey(long handle, String arg0);
}
