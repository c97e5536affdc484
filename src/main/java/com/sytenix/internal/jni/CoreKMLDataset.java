/*
 * Holds the handle of a native KML dataset. The factory returns null for handle 0, and dispose
 * frees the native object only while the handle is nonzero.
 */
package com.sytenix.internal.jni;

public class CoreKMLDataset {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreKMLDataset() {
  }

  public static CoreKMLDataset createCoreKMLDatasetFromHandle(long handle) {
    if (handle == 0) return null;
    CoreKMLDataset ret = new CoreKMLDataset();
    ret.mHandle = handle;
    return ret;
  }

}
