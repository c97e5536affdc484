/*
 * Wraps a native per-layer option object, which is created from a long and optionally a String or
 * a boolean. Getters and setters cover the layer id, include-related flag, query option, geometry
 * flag and where clause. The protected empty constructor leaves the handle at zero, so the factory
 * can adopt an existing handle without allocating another.
 */
package com.sytenix.internal.jni;

public class CoreGenerateLayerOption {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Zeroing the handle after freeing makes repeated calls harmless.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGenerateLayerOption() {
  }

  /**
   * Each public constructor passes its arguments unchanged to its own native creator and stores
   * the handle that comes back.
   */
  public CoreGenerateLayerOption(long arg0) {
    mHandle = nativeCreateWithLong(arg0);
  }
  private static native long nativeCreateWithLong(long arg0);

  public CoreGenerateLayerOption(long arg0, String arg1) {
    mHandle = nativeCreateWithLongString(arg0, arg1);
  }
  private static native long nativeCreateWithLongString(long arg0, String arg1);

  public CoreGenerateLayerOption(long arg0, boolean arg1) {
    mHandle = nativeCreateWithLongBoolean(arg0, arg1);
  }
  private static native long nativeCreateWithLongBoolean(long arg0, boolean arg1);

  public static CoreGenerateLayerOption createCoreGenerateLayerOptionFromHandle(long handle) {
    // A zero handle yields null; otherwise the handle is adopted as is.
    if (handle == 0) return null;
    CoreGenerateLayerOption ret = new CoreGenerateLayerOption();
    ret.mHandle = handle;
    return ret;
  }

  public CoreGenerateLayerOption clone() {
    // The returned wrapper holds the handle given by nativeClone and must be disposed on its own.
    return CoreGenerateLayerOption.createCoreGenerateLayerOptionFromHandle(nativeClone(getHandle()));
  }
  private static native long nativeClone(long handle);

  public boolean getIncludeRelated() {
    return nativeGetIncludeRelated(getHandle());
  }
  private static native boolean nativeGetIncludeRelated(long handle);

  public void setIncludeRelated(boolean value) {
    nativeSetIncludeRelated(getHandle(), value);
  }
  private static native void nativeSetIncludeRelated(long handle, boolean value);

  public long getLayerId() {
    return nativeGetLayerId(getHandle());
  }
  private static native long nativeGetLayerId(long handle);

  public void setLayerId(long value) {
    nativeSetLayerId(getHandle(), value);
  }
  private static native void nativeSetLayerId(long handle, long value);

  public CoreGenerateLayerQueryOption getQueryOption() {
    // The integer from native code is mapped by CoreGenerateLayerQueryOption.fromValue, so a code
    // outside 0 to 2 throws UnsupportedOperationException.
    return CoreGenerateLayerQueryOption.fromValue(nativeGetQueryOption(getHandle()));
  }
  private static native int nativeGetQueryOption(long handle);

  public void setQueryOption(CoreGenerateLayerQueryOption value) {
    // A null value throws NullPointerException before the native call, since its code is read
    // first.
    nativeSetQueryOption(getHandle(), value.getValue());
  }
  private static native void nativeSetQueryOption(long handle, int value);

  public boolean getUseGeometry() {
    return nativeGetUseGeometry(getHandle());
  }
  private static native boolean nativeGetUseGeometry(long handle);

  public void setUseGeometry(boolean value) {
    nativeSetUseGeometry(getHandle(), value);
  }
  private static native void nativeSetUseGeometry(long handle, boolean value);

  public String getWhereClause() {
    byte[] bytes = nativeGetWhereClause(getHandle());
    // A null byte array gives null; any other bytes are decoded as UTF-8.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetWhereClause(long handle);

  public void setWhereClause(String value) {
    // Unlike the getter, which receives bytes, this sends the value to native code as a Java
    // String.
    nativeSetWhereClause(getHandle(), value);
  }
  private static native void nativeSetWhereClause(long handle, String value);
}
