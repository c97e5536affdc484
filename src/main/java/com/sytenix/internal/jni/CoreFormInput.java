/*
 * Wraps a native form input by handle, giving its input type and its JSON forms; each accessor
 * forwards the handle to native code and wraps what comes back.
 */
package com.sytenix.internal.jni;

public class CoreFormInput {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Zeroing the handle keeps a repeated dispose from destroying the object again.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFormInput() {
  }

  public static CoreFormInput createCoreFormInputFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFormInput ret = new CoreFormInput();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * Maps the native int through CoreFormInputType.fromValue, so 5 gives DATETIMEPICKERFORMINPUT
   * and 8 throws.
   */
  public CoreFormInputType getObjectType() {
    return CoreFormInputType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);

  /**
   * JSON text arrives as UTF-8 bytes; null bytes give null.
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
}
