/*
 * Wraps a native fill symbol whose color and outline are separate native objects; getters wrap the
 * handles native code returns, and setters pass the argument's handle, or 0 when the argument is
 * null.
 */
package com.sytenix.internal.jni;

public class CoreFillSymbol extends CoreSymbol {
  protected CoreFillSymbol() {
  }

  public static CoreFillSymbol createCoreFillSymbolFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFillSymbol ret = new CoreFillSymbol();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * Returns the copy typed as the base CoreSymbol, built from the new handle that native code
   * returns.
   */
  public CoreSymbol clone() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeClone(getHandle()));
  }
  private static native long nativeClone(long handle);

  public CoreColor getColor() {
    return CoreColor.createCoreColorFromHandle(nativeGetColor(getHandle()));
  }
  private static native long nativeGetColor(long handle);

  public void setColor(CoreColor value) {
    nativeSetColor(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetColor(long handle, long value);

  public CoreLineSymbol getOutline() {
    return CoreLineSymbol.createCoreLineSymbolFromHandle(nativeGetOutline(getHandle()));
  }
  private static native long nativeGetOutline(long handle);

  /**
   * Passing null sends handle 0, as setColor does.
   */
  public void setOutline(CoreLineSymbol value) {
    nativeSetOutline(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetOutline(long handle, long value);
}
