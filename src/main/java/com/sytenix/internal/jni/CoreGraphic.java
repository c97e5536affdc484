/*
 * Wraps a native graphic that pairs a geometry with a symbol, together with attributes and a
 * visibility flag. Getters and setters pass straight through to native code by handle. Nothing is
 * cached in Java, so each getter builds a new wrapper from the current native value.
 */
package com.sytenix.internal.jni;

public class CoreGraphic implements CoreInstanceId {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGraphic() {
  }

  public CoreGraphic(CoreGeometry arg0, CoreSymbol arg1) {
    // A null geometry or symbol goes to native code as handle 0.
    mHandle = nativeCreate2((arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0));
  }
  private static native long nativeCreate2(long arg0, long arg1);

  public static CoreGraphic createCoreGraphicFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGraphic ret = new CoreGraphic();
    ret.mHandle = handle;
    return ret;
  }

  public CoreDictionary getAttributes() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
  }
  private static native long nativeGetAttributes(long handle);

  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }
  private static native long nativeGetGeometry(long handle);

  public void setGeometry(CoreGeometry value) {
    // Setting null passes handle 0 to the native setter. The value's Java wrapper is not stored
    // here, so its lifetime stays with the caller.
    nativeSetGeometry(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetGeometry(long handle, long value);

  public boolean isVisible() {
    return nativeIsVisible(getHandle());
  }
  private static native boolean nativeIsVisible(long handle);

  public void setVisible(boolean value) {
    nativeSetVisible(getHandle(), value);
  }
  private static native void nativeSetVisible(long handle, boolean value);

  public CoreSymbol getSymbol() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeGetSymbol(getHandle()));
  }
  private static native long nativeGetSymbol(long handle);

  public void setSymbol(CoreSymbol value) {
    nativeSetSymbol(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetSymbol(long handle, long value);

  @Override
  public long getInstanceId() {
    // The instance id required by CoreInstanceId is read from native code each time.
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
}
