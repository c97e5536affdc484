/*
 * Wraps a native element that pairs a geometry with a multilayer symbol. It is either created from
 * both or adopted from an existing handle, and its getters and setters forward handles to native
 * code.
 */
package com.sytenix.internal.jni;

public class CoreVectorMarkerSymbolElement {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreVectorMarkerSymbolElement() {
  }

  public CoreVectorMarkerSymbolElement(CoreGeometry arg0, CoreMultilayerSymbol arg1) {
    // Null arguments are sent as handle 0 rather than raising NullPointerException.
    mHandle = nativeCreate1((arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0));
  }
  private static native long nativeCreate1(long arg0, long arg1);

  public static CoreVectorMarkerSymbolElement createCoreVectorMarkerSymbolElementFromHandle(long handle) {
    if (handle == 0) return null;
    CoreVectorMarkerSymbolElement ret = new CoreVectorMarkerSymbolElement();
    ret.mHandle = handle;
    return ret;
  }

  public CoreGeometry getGeometry() {
    // The geometry comes back through the generic CoreGeometry.createFromHandle, not a
    // type-specific factory.
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }
  private static native long nativeGetGeometry(long handle);

  public void setGeometry(CoreGeometry value) {
    nativeSetGeometry(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetGeometry(long handle, long value);

  public CoreMultilayerSymbol getSymbol() {
    return CoreMultilayerSymbol.createCoreMultilayerSymbolFromHandle(nativeGetSymbol(getHandle()));
  }
  private static native long nativeGetSymbol(long handle);

  public void setSymbol(CoreMultilayerSymbol value) {
    // Passing null sends handle 0 for the symbol, just as setGeometry does for a null geometry.
    nativeSetSymbol(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetSymbol(long handle, long value);
}
