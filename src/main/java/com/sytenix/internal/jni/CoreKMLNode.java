/*
 * Base wrapper for a native KML node handle. It owns the handle field, the getter and dispose that
 * subclasses such as CoreKMLTour reuse, and it answers the instance id through native code.
 */
package com.sytenix.internal.jni;

public class CoreKMLNode implements CoreInstanceId {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreKMLNode() {
  }

  public static CoreKMLNode createCoreKMLNodeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreKMLNode ret = new CoreKMLNode();
    ret.mHandle = handle;
    return ret;
  }

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
}
