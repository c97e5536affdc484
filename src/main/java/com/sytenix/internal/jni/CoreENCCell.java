/*
 * Bare handle holder for an ENC cell with no accessors, only adoption of a nonzero handle and a
 * dispose that destroys it once. CoreENCLayer takes it in its constructor and returns it from
 * getCell.
 */
package com.sytenix.internal.jni;

public class CoreENCCell {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreENCCell() {
  }

  public static CoreENCCell createCoreENCCellFromHandle(long handle) {
    if (handle == 0) return null;
    CoreENCCell ret = new CoreENCCell();
    ret.mHandle = handle;
    return ret;
  }
}
