/*
 * Wraps a native handle holding a feature service's title, description and its list of feature
 * collection infos. It has no public constructor, so the static factory, which returns null for a
 * zero handle, adopts an existing handle.
 */
package com.sytenix.internal.jni;

public class CoreOGCFeatureServiceInfo {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreOGCFeatureServiceInfo() {
  }

  public static CoreOGCFeatureServiceInfo createCoreOGCFeatureServiceInfoFromHandle(long handle) {
    if (handle == 0) return null;
    CoreOGCFeatureServiceInfo ret = new CoreOGCFeatureServiceInfo();
    ret.mHandle = handle;
    return ret;
  }

  public String getDescription() {
    byte[] bytes = nativeGetDescription(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetDescription(long handle);

  public CoreArray getFeatureCollectionInfos() {
    // The collection infos come back as a generic CoreArray wrapper, and a zero handle gives null.
    return CoreArray.createCoreArrayFromHandle(nativeGetFeatureCollectionInfos(getHandle()));
  }
  private static native long nativeGetFeatureCollectionInfos(long handle);

  public String getTitle() {
    byte[] bytes = nativeGetTitle(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetTitle(long handle);
}
