/*
 * Holds the handle of a native KML non-schema data object. The factory returns null for handle 0,
 * and dispose releases the handle at most once before zeroing it.
 */
package com.sytenix.internal.jni;

public class CoreKMLNonSchemaData {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreKMLNonSchemaData() {
  }

  public static CoreKMLNonSchemaData createCoreKMLNonSchemaDataFromHandle(long handle) {
    if (handle == 0) return null;
    CoreKMLNonSchemaData ret = new CoreKMLNonSchemaData();
    ret.mHandle = handle;
    return ret;
  }
}
