/*
 * Holds a handle to a native label definition and offers only handle access, wrapping from a
 * handle, and disposal.
 */
package com.sytenix.internal.jni;

public class CoreLabelDefinition {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreLabelDefinition() {
  }

  /**
   * Wraps a handle without calling native; a zero handle gives null.
   */
  public static CoreLabelDefinition createCoreLabelDefinitionFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLabelDefinition ret = new CoreLabelDefinition();
    ret.mHandle = handle;
    return ret;
  }
}
