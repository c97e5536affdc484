/*
 * Wraps a native stack separator by handle. The public constructor allocates a fresh native
 * object, while fromJSON and the factory adopt a handle made elsewhere. Each property read or
 * write is a static native call on the handle: the break position is sent as an int code, strings
 * come back as UTF-8 bytes, and booleans pass straight through. dispose frees the native object
 * and zeroes the handle, and later calls then pass zero to native.
 */
package com.sytenix.internal.jni;

public class CoreLabelStackSeparator implements CoreJSONSerializable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Skips native destruction when the handle is already zero, so repeated dispose calls do
   * nothing.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  /**
   * Allocates a new native separator on every call, including when the factory below builds its
   * wrapper.
   */
  public CoreLabelStackSeparator() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreLabelStackSeparator createCoreLabelStackSeparatorFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLabelStackSeparator ret = new CoreLabelStackSeparator();
    // The constructor has just made its own native object; it is destroyed here, before the
    // adopted handle replaces it, so that object is not left without an owner.
    if (ret.mHandle != 0) CoreLabelStackSeparator.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public CoreLabelStackSeparatorBreakPosition getBreakPosition() {
    return CoreLabelStackSeparatorBreakPosition.fromValue(nativeGetBreakPosition(getHandle()));
  }
  private static native int nativeGetBreakPosition(long handle);

  /**
   * A null value throws NullPointerException from getValue before native is called.
   */
  public void setBreakPosition(CoreLabelStackSeparatorBreakPosition value) {
    nativeSetBreakPosition(getHandle(), value.getValue());
  }
  private static native void nativeSetBreakPosition(long handle, int value);

  public boolean getForced() {
    return nativeGetForced(getHandle());
  }
  private static native boolean nativeGetForced(long handle);

  public void setForced(boolean value) {
    nativeSetForced(getHandle(), value);
  }
  private static native void nativeSetForced(long handle, boolean value);

  /**
   * When native returns handle 0, the factory's zero check turns that into null.
   */
  public static CoreLabelStackSeparator fromJSON(Object arg0) {
    return CoreLabelStackSeparator.createCoreLabelStackSeparatorFromHandle(nativeFromJSON(arg0));
  }
  private static native long nativeFromJSON(Object arg0);

  public String getSeparator() {
    byte[] bytes = nativeGetSeparator(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetSeparator(long handle);

  public void setSeparator(String value) {
    nativeSetSeparator(getHandle(), value);
  }
  private static native void nativeSetSeparator(long handle, String value);

  public boolean getVisible() {
    return nativeGetVisible(getHandle());
  }
  private static native boolean nativeGetVisible(long handle);

  public void setVisible(boolean value) {
    nativeSetVisible(getHandle(), value);
  }
  private static native void nativeSetVisible(long handle, boolean value);

  /**
   * Decodes the same way as getSeparator: UTF-8 bytes become a String, and a null array stays
   * null.
   */
  @Override
  public String toJSON() {
    byte[] bytes = nativeToJSON(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeToJSON(long handle);

  @Override
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }
  private static native long nativeGetUnknownJSON(long handle);

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }
  private static native long nativeGetUnsupportedJSON(long handle);
}
