package com.sytenix.internal.jni;

public class CoreRouteShapeType {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreRouteShapeType() {
  }

  public static CoreRouteShapeType createCoreRouteShapeTypeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreRouteShapeType ret = new CoreRouteShapeType();
    ret.mHandle = handle;
    return ret;
  }

}
