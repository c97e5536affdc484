/*
 * Holds the handle of a native feature layer info object, which the feature table's getLayerInfo
 * returns. dispose releases it once, and the factory turns zero handles into null.
 */
package com.sytenix.internal.jni;

public class CoreArcGISFeatureLayerInfo {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreArcGISFeatureLayerInfo() {
  }

  public static CoreArcGISFeatureLayerInfo createCoreArcGISFeatureLayerInfoFromHandle(long handle) {
    if (handle == 0) return null;
    CoreArcGISFeatureLayerInfo ret = new CoreArcGISFeatureLayerInfo();
    ret.mHandle = handle;
    return ret;
  }

}
