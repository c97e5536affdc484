/*
 * Wraps a native dictionary renderer built from a symbol style and two dictionaries. Each getter
 * and setter passes this renderer's handle to a static native method, with a null argument sent as
 * handle 0. Getters wrap the returned handle in a new wrapper on every call, so two calls give two
 * separate wrapper objects.
 */
package com.sytenix.internal.jni;

public class CoreDictionaryRenderer extends CoreRenderer {
  protected CoreDictionaryRenderer() {
  }

  /**
   * Any of the three arguments may be null; each becomes handle 0 before the native create call.
   */
  public CoreDictionaryRenderer(CoreDictionarySymbolStyle arg0, CoreDictionary arg1, CoreDictionary arg2) {
    mHandle = nativeCreate3((arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0), (arg2 != null ? arg2.getHandle() : 0));
  }
  private static native long nativeCreate3(long arg0, long arg1, long arg2);

  public static CoreDictionaryRenderer createCoreDictionaryRendererFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDictionaryRenderer ret = new CoreDictionaryRenderer();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * Returns the base CoreRenderer type, because the copy's handle goes through the CoreRenderer
   * factory rather than this class's factory.
   */
  public CoreRenderer clone() {
    return CoreRenderer.createCoreRendererFromHandle(nativeClone(getHandle()));
  }
  private static native long nativeClone(long handle);

  public CoreDictionarySymbolStyle getDictionarySymbolStyle() {
    return CoreDictionarySymbolStyle.createCoreDictionarySymbolStyleFromHandle(nativeGetDictionarySymbolStyle(getHandle()));
  }
  private static native long nativeGetDictionarySymbolStyle(long handle);

  public void setDictionarySymbolStyle(CoreDictionarySymbolStyle value) {
    nativeSetDictionarySymbolStyle(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetDictionarySymbolStyle(long handle, long value);

  public CoreArcadeExpression getScaleExpression() {
    return CoreArcadeExpression.createCoreArcadeExpressionFromHandle(nativeGetScaleExpression(getHandle()));
  }
  private static native long nativeGetScaleExpression(long handle);

  public void setScaleExpression(CoreArcadeExpression value) {
    nativeSetScaleExpression(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetScaleExpression(long handle, long value);

  /**
   * Each call builds a new CoreDictionary wrapper that owns the returned handle and destroys it
   * when disposed or finalized. It returns null if native code gives handle 0.
   */
  public CoreDictionary getSymbologyFieldOverrides() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetSymbologyFieldOverrides(getHandle()));
  }
  private static native long nativeGetSymbologyFieldOverrides(long handle);

  /**
   * Follows the same wrapping and ownership pattern as getSymbologyFieldOverrides.
   */
  public CoreDictionary getTextFieldOverrides() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetTextFieldOverrides(getHandle()));
  }
  private static native long nativeGetTextFieldOverrides(long handle);
}
