/*
 * Wraps a native display filter made of a name and a where clause, and exposes an instance id
 * through CoreInstanceId. String getters decode UTF-8 bytes from native code and return null when
 * none come back. Setters send Java strings unchanged. dispose frees the handle once and zeroes
 * it.
 */
package com.sytenix.internal.jni;

public class CoreDisplayFilter implements CoreInstanceId {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreDisplayFilter() {
  }

  /**
   * Both strings go to native code unchanged, and the handle that comes back is stored as this
   * filter's handle.
   */
  public CoreDisplayFilter(String name, String whereClause) {
    mHandle = nativeCreateWithNameWhereClause(name, whereClause);
  }
  private static native long nativeCreateWithNameWhereClause(String name, String whereClause);

  public static CoreDisplayFilter createCoreDisplayFilterFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDisplayFilter ret = new CoreDisplayFilter();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * The id is read from native code; this class has no setter for it.
   */
  public String getFilterId() {
    byte[] bytes = nativeGetFilterId(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetFilterId(long handle);

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetName(long handle);

  public void setName(String value) {
    nativeSetName(getHandle(), value);
  }
  private static native void nativeSetName(long handle, String value);

  public CoreDisplayFilterType getObjectType() {
    return CoreDisplayFilterType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);

  public String getWhereClause() {
    byte[] bytes = nativeGetWhereClause(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetWhereClause(long handle);

  public void setWhereClause(String value) {
    nativeSetWhereClause(getHandle(), value);
  }
  private static native void nativeSetWhereClause(long handle, String value);

  /**
   * Reads the id from native code on each call rather than caching it.
   */
  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
}
