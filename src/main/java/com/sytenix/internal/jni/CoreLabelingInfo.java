/*
 * Gives read-only access to a native labeling-info object through its handle. Each getter is a
 * static native call: enums are decoded from int codes, strings from UTF-8 bytes, and the symbol
 * is wrapped from a handle. The class declares no setters, so any change to these values has to
 * happen on the native side.
 */
package com.sytenix.internal.jni;

public class CoreLabelingInfo {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreLabelingInfo() {
  }

  public static CoreLabelingInfo createCoreLabelingInfoFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLabelingInfo ret = new CoreLabelingInfo();
    ret.mHandle = handle;
    return ret;
  }

  public CoreLabelingPlacement getLabelPlacement() {
    return CoreLabelingPlacement.fromValue(nativeGetLabelPlacement(getHandle()));
  }
  private static native int nativeGetLabelPlacement(long handle);

  /**
   * The scale bounds come back as raw doubles, with no conversion or range check on this side.
   */
  public double getMaxScale() {
    return nativeGetMaxScale(getHandle());
  }
  private static native double nativeGetMaxScale(long handle);

  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }
  private static native double nativeGetMinScale(long handle);

  /**
   * Returns null when native reports handle 0 for the symbol.
   */
  public CoreTextSymbol getSymbol() {
    return CoreTextSymbol.createCoreTextSymbolFromHandle(nativeGetSymbol(getHandle()));
  }
  private static native long nativeGetSymbol(long handle);

  /**
   * Decodes UTF-8 bytes from native; a null array gives a null String, as in getWhere.
   */
  public String getLabelExpression() {
    byte[] bytes = nativeGetLabelExpression(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetLabelExpression(long handle);

  public boolean getUseCodedValues() {
    return nativeGetUseCodedValues(getHandle());
  }
  private static native boolean nativeGetUseCodedValues(long handle);

  public String getWhere() {
    byte[] bytes = nativeGetWhere(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetWhere(long handle);
}
