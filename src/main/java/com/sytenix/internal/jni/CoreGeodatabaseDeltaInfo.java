/*
 * Gives read-only access to four strings held by a native object: the download and upload delta
 * paths, a feature service URL and a geodatabase path. Each getter asks native code for UTF-8
 * bytes and decodes them, and returns null when native code gives no array.
 */
package com.sytenix.internal.jni;

public class CoreGeodatabaseDeltaInfo {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    // The handle is zeroed after destruction, so a second call to dispose does nothing.
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGeodatabaseDeltaInfo() {
  }

  public static CoreGeodatabaseDeltaInfo createCoreGeodatabaseDeltaInfoFromHandle(long handle) {
    // Returns null for handle 0; otherwise the wrapper takes over the handle, which dispose later
    // releases.
    if (handle == 0) return null;
    CoreGeodatabaseDeltaInfo ret = new CoreGeodatabaseDeltaInfo();
    ret.mHandle = handle;
    return ret;
  }

  public String getDownloadDeltaPath() {
    byte[] bytes = nativeGetDownloadDeltaPath(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetDownloadDeltaPath(long handle);

  public String getFeatureServiceURL() {
    byte[] bytes = nativeGetFeatureServiceURL(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetFeatureServiceURL(long handle);

  public String getGeodatabasePath() {
    byte[] bytes = nativeGetGeodatabasePath(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetGeodatabasePath(long handle);

  public String getUploadDeltaPath() {
    byte[] bytes = nativeGetUploadDeltaPath(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetUploadDeltaPath(long handle);
}
