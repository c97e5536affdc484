/*
 * Wraps a native renderer that picks a symbol per unique value, extending CoreRenderer. The
 * constructor takes two vectors, a string and a default symbol, with null wrappers sent as handle
 * 0. Accessors expose the default label and symbol, field names and unique values, each read from
 * native code on every call.
 */
package com.sytenix.internal.jni;

public class CoreUniqueValueRenderer extends CoreRenderer {
  protected CoreUniqueValueRenderer() {
  }

  public CoreUniqueValueRenderer(CoreVector arg0, CoreVector arg1, String arg2, CoreSymbol arg3) {
    // The returned handle becomes this renderer's, and disposal is inherited from CoreRenderer.
    mHandle = nativeCreate4((arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0), arg2, (arg3 != null ? arg3.getHandle() : 0));
  }
  private static native long nativeCreate4(long arg0, long arg1, String arg2, long arg3);

  public static CoreUniqueValueRenderer createCoreUniqueValueRendererFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUniqueValueRenderer ret = new CoreUniqueValueRenderer();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * Goes through CoreRenderer's factory, so the result is typed CoreRenderer and callers must cast
   * it to reach the unique-value accessors.
   */
  public CoreRenderer clone() {
    return CoreRenderer.createCoreRendererFromHandle(nativeClone(getHandle()));
  }
  private static native long nativeClone(long handle);

  public String getDefaultLabel() {
    // UTF-8 bytes from native code are decoded; null yields null.
    byte[] bytes = nativeGetDefaultLabel(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetDefaultLabel(long handle);

  public void setDefaultLabel(String value) {
    nativeSetDefaultLabel(getHandle(), value);
  }
  private static native void nativeSetDefaultLabel(long handle, String value);

  public CoreSymbol getDefaultSymbol() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeGetDefaultSymbol(getHandle()));
  }
  private static native long nativeGetDefaultSymbol(long handle);

  public void setDefaultSymbol(CoreSymbol value) {
    nativeSetDefaultSymbol(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetDefaultSymbol(long handle, long value);

  public CoreVector getFieldNames() {
    return CoreVector.createCoreVectorFromHandle(nativeGetFieldNames(getHandle()));
  }
  private static native long nativeGetFieldNames(long handle);

  public CoreVector getUniqueValues() {
    // A new vector wrapper on each call; mutating it affects only what native code shares behind
    // the handle.
    return CoreVector.createCoreVectorFromHandle(nativeGetUniqueValues(getHandle()));
  }
  private static native long nativeGetUniqueValues(long handle);
}
