/*
 * Wraps one native unique-value entry with a label, a description, a symbol, alternate symbols and
 * the values it matches. It can be built from arguments, adopted from a handle, parsed from JSON
 * or cloned, and it serialises back to JSON. Unknown and unsupported JSON parts are kept in
 * dictionaries. The finalizer calls dispose, so a wrapper that was never disposed still releases
 * its native object.
 */
package com.sytenix.internal.jni;

public class CoreUniqueValue implements CoreJSONSerializable, CoreInstanceId {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    // Zeroing the handle means dispose followed by the finalizer destroys the native object only
    // once.
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // super.finalize runs even if dispose throws.
      dispose();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);

  protected CoreUniqueValue() {
  }

  public CoreUniqueValue(String arg0, String arg1, CoreSymbol arg2, CoreVector arg3, CoreArray arg4) {
    // Null wrapper arguments reach native code as handle 0; the two strings are passed unchanged.
    mHandle = nativeCreate5(arg0, arg1, (arg2 != null ? arg2.getHandle() : 0), (arg3 != null ? arg3.getHandle() : 0), (arg4 != null ? arg4.getHandle() : 0));
  }
  private static native long nativeCreate5(String arg0, String arg1, long arg2, long arg3, long arg4);

  public static CoreUniqueValue createCoreUniqueValueFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUniqueValue ret = new CoreUniqueValue();
    ret.mHandle = handle;
    return ret;
  }

  public CoreVector getAlternateSymbols() {
    // Each call returns a new vector wrapper, or null for handle 0.
    return CoreVector.createCoreVectorFromHandle(nativeGetAlternateSymbols(getHandle()));
  }
  private static native long nativeGetAlternateSymbols(long handle);

  public CoreUniqueValue clone() {
    // The clone owns a separate native handle with its own disposal and finalizer.
    return CoreUniqueValue.createCoreUniqueValueFromHandle(nativeClone(getHandle()));
  }
  private static native long nativeClone(long handle);

  public String getDescription() {
    // UTF-8 bytes from native code are decoded; null stays null.
    byte[] bytes = nativeGetDescription(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetDescription(long handle);

  public void setDescription(String value) {
    nativeSetDescription(getHandle(), value);
  }
  private static native void nativeSetDescription(long handle, String value);

  public static CoreUniqueValue fromJSON(String arg0) {
    // Parsing happens natively; a 0 handle from native code makes this return null.
    return CoreUniqueValue.createCoreUniqueValueFromHandle(nativeFromJSON(arg0));
  }
  private static native long nativeFromJSON(String arg0);

  public String getLabel() {
    byte[] bytes = nativeGetLabel(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetLabel(long handle);

  public void setLabel(String value) {
    nativeSetLabel(getHandle(), value);
  }
  private static native void nativeSetLabel(long handle, String value);

  public CoreSymbol getSymbol() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeGetSymbol(getHandle()));
  }
  private static native long nativeGetSymbol(long handle);

  public void setSymbol(CoreSymbol value) {
    // Passing null sends handle 0, leaving native code to decide what that means.
    nativeSetSymbol(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetSymbol(long handle, long value);

  public CoreVector getValues() {
    return CoreVector.createCoreVectorFromHandle(nativeGetValues(getHandle()));
  }
  private static native long nativeGetValues(long handle);

  @Override
  public long getInstanceId() {
    // Read from native code on each call, not cached.
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);

  @Override
  public String toJSON() {
    // Serialised natively and returned as UTF-8 bytes; null bytes give null.
    byte[] bytes = nativeToJSON(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeToJSON(long handle);

  @Override
  public CoreDictionary getUnknownJSON() {
    // A new dictionary wrapper per call, or null for handle 0.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }
  private static native long nativeGetUnknownJSON(long handle);

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }
  private static native long nativeGetUnsupportedJSON(long handle);

  public long getHash() {
    // The hash comes from native code, not from Java's hashCode.
    return nativeGetHash(getHandle());
  }
  private static native long nativeGetHash(long handle);
}
