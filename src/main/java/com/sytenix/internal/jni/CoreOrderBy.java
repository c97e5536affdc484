/*
 * Holds a native sort rule made of a field name and a sort order, freed by dispose. The sort order
 * crosses the native boundary as its int value and is turned back into a CoreSortOrder on reads.
 */
package com.sytenix.internal.jni;

public class CoreOrderBy {
  /**
   * Zero means no native object, either never set or already disposed.
   */
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    // Zeroing after the free makes a second dispose a no-op instead of freeing the same handle
    // twice.
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreOrderBy() {
  }

  public CoreOrderBy(Object arg0, CoreSortOrder arg1) {
    // arg1 must not be null, since its int value is read here; arg0 is passed as a plain Object.
    mHandle = nativeCreate2(arg0, arg1.getValue());
  }
  private static native long nativeCreate2(Object arg0, int arg1);

  public static CoreOrderBy createCoreOrderByFromHandle(long handle) {
    if (handle == 0) return null;
    CoreOrderBy ret = new CoreOrderBy();
    ret.mHandle = handle;
    return ret;
  }

  public String getFieldName() {
    byte[] bytes = nativeGetFieldName(getHandle());
    // Native code returns UTF-8 bytes; a null array maps to a null name.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetFieldName(long handle);

  public void setFieldName(String value) {
    nativeSetFieldName(getHandle(), value);
  }
  private static native void nativeSetFieldName(long handle, String value);

  public CoreSortOrder getSortOrder() {
    return CoreSortOrder.fromValue(nativeGetSortOrder(getHandle()));
  }
  private static native int nativeGetSortOrder(long handle);

  public void setSortOrder(CoreSortOrder value) {
    nativeSetSortOrder(getHandle(), value.getValue());
  }
  private static native void nativeSetSortOrder(long handle, int value);
}
