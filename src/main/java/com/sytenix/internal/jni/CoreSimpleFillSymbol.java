/*
 * Wraps a native fill symbol through a handle. The public constructor asks native code to build
 * one, and the factory adopts an existing handle. Every accessor passes that handle to a static
 * native method, and style codes are converted through CoreSimpleFillSymbolStyle.
 */
package com.sytenix.internal.jni;

public class CoreSimpleFillSymbol extends CoreFillSymbol {
  protected CoreSimpleFillSymbol() {
  }

  public CoreSimpleFillSymbol(CoreSimpleFillSymbolStyle arg0, CoreColor arg1, CoreLineSymbol arg2) {
    // A null color or outline symbol is sent as handle 0, while a null style throws
    // NullPointerException from getValue before the native call.
    mHandle = nativeCreate3(arg0.getValue(), (arg1 != null ? arg1.getHandle() : 0), (arg2 != null ? arg2.getHandle() : 0));
  }
  private static native long nativeCreate3(int arg0, long arg1, long arg2);

  public static CoreSimpleFillSymbol createCoreSimpleFillSymbolFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSimpleFillSymbol ret = new CoreSimpleFillSymbol();
    ret.mHandle = handle;
    return ret;
  }

  public CoreSimpleFillSymbolStyle getStyle() {
    return CoreSimpleFillSymbolStyle.fromValue(nativeGetStyle(getHandle()));
  }
  private static native int nativeGetStyle(long handle);

  public void setStyle(CoreSimpleFillSymbolStyle value) {
    nativeSetStyle(getHandle(), value.getValue());
  }
  private static native void nativeSetStyle(long handle, int value);

  public CoreMultilayerPolygonSymbol toMultilayerSymbol() {
    return CoreMultilayerPolygonSymbol.createCoreMultilayerPolygonSymbolFromHandle(nativeToMultilayerSymbol(getHandle()));
  }
  private static native long nativeToMultilayerSymbol(long handle);
}
