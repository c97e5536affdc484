/*
 * Holds a native map-area handle with no public constructor, so instances come from the factory,
 * which returns null for 0; dispose destroys the handle and zeroes the field, making repeat calls
 * no-ops.
 */
package com.sytenix.internal.jni;

public class CorePreplannedMapArea {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CorePreplannedMapArea() {
  }

  public static CorePreplannedMapArea createCorePreplannedMapAreaFromHandle(long handle) {
    if (handle == 0) return null;
    CorePreplannedMapArea ret = new CorePreplannedMapArea();
    ret.mHandle = handle;
    return ret;
  }

}
