/*
 * Wraps a native form element by handle, exposing its label, description, visibility, type code
 * and JSON forms. Every call forwards the handle to a static native method. Strings arrive as
 * UTF-8 bytes and become null when none come back, and the two dictionaries hold the JSON parts
 * that native code reports as unknown or unsupported.
 */
package com.sytenix.internal.jni;

public class CoreFormElement implements CoreInstanceId {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFormElement() {
  }

  public static CoreFormElement createCoreFormElementFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFormElement ret = new CoreFormElement();
    ret.mHandle = handle;
    return ret;
  }

  public String getDescription() {
    byte[] bytes = nativeGetDescription(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetDescription(long handle);

  /**
   * The hash comes from native code and is not tied to Java's hashCode, which this class leaves as
   * Object's.
   */
  public long hash() {
    return nativeHash(getHandle());
  }
  private static native long nativeHash(long handle);

  public boolean isVisible() {
    return nativeIsVisible(getHandle());
  }
  private static native boolean nativeIsVisible(long handle);

  public String getLabel() {
    byte[] bytes = nativeGetLabel(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetLabel(long handle);

  /**
   * The native int is mapped through CoreFormElementType.fromValue, so code 1 gives
   * FIELDFORMELEMENT and an unknown code throws.
   */
  public CoreFormElementType getObjectType() {
    return CoreFormElementType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);

  /**
   * The listener is handed to native code as a plain Object.
   */
  public void setIsVisibleChangedCallback(CoreIsVisibleChangedCallbackListener arg0) {
    nativeSetIsVisibleChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetIsVisibleChangedCallback(long handle, Object arg0);

  /**
   * Serialised JSON comes back as UTF-8 bytes; null bytes give a null String.
   */
  public String toJSON() {
    byte[] bytes = nativeToJSON(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeToJSON(long handle);

  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }
  private static native long nativeGetUnknownJSON(long handle);

  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }
  private static native long nativeGetUnsupportedJSON(long handle);

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
}
