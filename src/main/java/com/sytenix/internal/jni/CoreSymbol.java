/*
 * Wraps a native symbol handle and forwards each call to a static native method, passing the
 * handle first. Native results come back either as handles or as UTF-8 byte arrays. A matching
 * factory turns each handle into a wrapper, giving null when the handle is 0, and each byte array
 * is decoded into a string. Swatch creation is asynchronous and returns a task wrapper instead of
 * an image. dispose frees the handle and zeroes it.
 */
package com.sytenix.internal.jni;

public class CoreSymbol implements CoreJSONSerializable, CoreInstanceId {
  /**
   * Native pointer owned by this wrapper; 0 means none or already disposed.
   */
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    // Cleared after destroying, so a repeated dispose does not pass the same handle to
    // nativeDestroy again.
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSymbol() {
  }

  public static CoreSymbol createCoreSymbolFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSymbol ret = new CoreSymbol();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * Delegates to createCoreSymbolFromHandle, so a 0 handle gives null; CoreTextSymbol.clone calls
   * it.
   */
  public static CoreSymbol createFromHandle(long handle) {
    return createCoreSymbolFromHandle(handle);
  }

  @Override
  public String toJSON() {
    byte[] bytes = nativeToJSON(getHandle());
    // A null array from native becomes a null string instead of an exception; other bytes are
    // decoded as UTF-8.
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

  public CoreTask createSwatchAsync(CoreColor arg0, float arg1) {
    // A null color is sent as handle 0; the call returns a task wrapper, or null when native
    // returns 0.
    return CoreTask.createCoreTaskFromHandle(nativeCreateSwatchAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1));
  }
  private static native long nativeCreateSwatchAsync(long handle, long arg0, float arg1);

  public CoreTask createSwatchWithGeometryAsync(float arg0, float arg1, float arg2, CoreColor arg3, CoreGeometry arg4) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateSwatchWithGeometryAsync(getHandle(), arg0, arg1, arg2, (arg3 != null ? arg3.getHandle() : 0), (arg4 != null ? arg4.getHandle() : 0)));
  }
  private static native long nativeCreateSwatchWithGeometryAsync(long handle, float arg0, float arg1, float arg2, long arg3, long arg4);

  public CoreTask createSwatchWithImageSizeAsync(float arg0, float arg1, float arg2, CoreColor arg3) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateSwatchWithImageSizeAsync(getHandle(), arg0, arg1, arg2, (arg3 != null ? arg3.getHandle() : 0)));
  }
  private static native long nativeCreateSwatchWithImageSizeAsync(long handle, float arg0, float arg1, float arg2, long arg3);

  public static CoreSymbol fromJSON(String arg0) {
    // The JSON string is parsed natively; a 0 result handle yields null rather than a symbol.
    return CoreSymbol.createCoreSymbolFromHandle(nativeFromJSON(arg0));
  }
  private static native long nativeFromJSON(String arg0);

  public long getHash() {
    return nativeGetHash(getHandle());
  }
  private static native long nativeGetHash(long handle);

  public CoreSymbolType getObjectType() {
    // An integer outside 0 to 4 makes CoreSymbolType.fromValue throw
    // UnsupportedOperationException.
    return CoreSymbolType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
}
