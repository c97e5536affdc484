/*
 * Wraps a native popup element with JSON support. fromJSON parses a string in native code and
 * adopts the handle it gets back, and toJSON returns the serialized form as a string. The two
 * dictionary getters return the unknown and unsupported JSON parts that native code reports.
 * getObjectType maps the element's native code through CorePopupElementType.
 */
package com.sytenix.internal.jni;

public class CorePopupElement implements CoreJSONSerializable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CorePopupElement() {
  }

  /**
   * Returns null for 0; otherwise adopts the handle with no destroy step, since the protected
   * constructor creates no native object.
   */
  public static CorePopupElement createCorePopupElementFromHandle(long handle) {
    if (handle == 0) return null;
    CorePopupElement ret = new CorePopupElement();
    ret.mHandle = handle;
    return ret;
  }

  @Override
  public String toJSON() {
    // Native code returns UTF-8 bytes; null bytes give null.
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

  /**
   * If native parsing returns handle 0, the result is null, so check the return value before use.
   */
  public static CorePopupElement fromJSON(String arg0) {
    return CorePopupElement.createCorePopupElementFromHandle(nativeFromJSON(arg0));
  }
  private static native long nativeFromJSON(String arg0);

  public boolean isEvaluated() {
    return nativeIsEvaluated(getHandle());
  }
  private static native boolean nativeIsEvaluated(long handle);

  public CorePopupElementType getObjectType() {
    // fromValue throws UnsupportedOperationException for any code outside 0 to 8.
    return CorePopupElementType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);
}
