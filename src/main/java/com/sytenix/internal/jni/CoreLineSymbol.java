package com.sytenix.internal.jni;

public class CoreLineSymbol extends CoreSymbol {
  protected CoreLineSymbol() {
  }

  public static CoreLineSymbol createCoreLineSymbolFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLineSymbol ret = new CoreLineSymbol();
    ret.mHandle = handle;
    return ret;
  }

  public boolean getAntiAlias() {
    return nativeGetAntiAlias(getHandle());
  }
  private static native boolean nativeGetAntiAlias(long handle);

  public void setAntiAlias(boolean value) {
    nativeSetAntiAlias(getHandle(), value);
  }
  private static native void nativeSetAntiAlias(long handle, boolean value);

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

  public float getWidth() {
    return nativeGetWidth(getHandle());
  }
  private static native float nativeGetWidth(long handle);

  public void setWidth(float value) {
    nativeSetWidth(getHandle(), value);
  }
  private static native void nativeSetWidth(long handle, float value);
}
