/*
 * Wraps a native transportation network dataset handle as a CoreGeodatabaseDataset. It is created
 * only by adopting a non-zero handle, and it exposes the dataset alias decoded from UTF-8.
 */
package com.sytenix.internal.jni;

public class CoreTransportationNetworkDataset implements CoreGeodatabaseDataset {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    // Clearing the field after destroy makes repeated dispose calls harmless.
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreTransportationNetworkDataset() {
  }

  public static CoreTransportationNetworkDataset createCoreTransportationNetworkDatasetFromHandle(long handle) {
    if (handle == 0) return null;
    CoreTransportationNetworkDataset ret = new CoreTransportationNetworkDataset();
    ret.mHandle = handle;
    return ret;
  }

  public String getAlias() {
    byte[] bytes = nativeGetAlias(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetAlias(long handle);
}
