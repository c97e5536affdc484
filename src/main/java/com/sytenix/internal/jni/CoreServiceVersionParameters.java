/*
 * Holds a native version parameters handle, which CoreServiceGeodatabase.createVersionAsync passes
 * to native code. Only the factory creates instances, returning null for 0, and dispose destroys
 * the object once.
 */
package com.sytenix.internal.jni;

public class CoreServiceVersionParameters {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreServiceVersionParameters() {
  }

  public static CoreServiceVersionParameters createCoreServiceVersionParametersFromHandle(long handle) {
    if (handle == 0) return null;
    CoreServiceVersionParameters ret = new CoreServiceVersionParameters();
    ret.mHandle = handle;
    return ret;
  }
}
