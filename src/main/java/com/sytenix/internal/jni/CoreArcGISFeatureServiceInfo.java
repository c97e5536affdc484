/*
 * Holds the handle of a native feature service info object and releases it through dispose. The
 * factory returns null for a zero handle and otherwise adopts the handle unchanged.
 */
package com.sytenix.internal.jni;

public class CoreArcGISFeatureServiceInfo {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreArcGISFeatureServiceInfo() {
  }

  public static CoreArcGISFeatureServiceInfo createCoreArcGISFeatureServiceInfoFromHandle(long handle) {
    if (handle == 0) return null;
    CoreArcGISFeatureServiceInfo ret = new CoreArcGISFeatureServiceInfo();
    ret.mHandle = handle;
    return ret;
  }

}
