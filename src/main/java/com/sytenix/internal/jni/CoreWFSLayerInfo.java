/*
 * Holds a native layer-info object by a long handle, where 0 means none. dispose frees the object
 * and zeroes the handle, so repeated calls do nothing. The factory maps 0 to null.
 */
package com.sytenix.internal.jni;

public class CoreWFSLayerInfo {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreWFSLayerInfo() {
  }

  public static CoreWFSLayerInfo createCoreWFSLayerInfoFromHandle(long handle) {
    if (handle == 0) return null;
    CoreWFSLayerInfo ret = new CoreWFSLayerInfo();
    ret.mHandle = handle;
    return ret;
  }

}
