/*
 * Wraps the native value behind a popup media item. Chart colors, data, field names and labels
 * come back as vector or array wrappers, while the link, source, normalize and tooltip strings can
 * be read and written. Strings go to native code as Java strings and come back as UTF-8 bytes that
 * are decoded here. The public constructor allocates a native object, and the handle factory
 * destroys it before adopting another handle.
 */
package com.sytenix.internal.jni;

public class CorePopupMediaValue {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Zeroing the handle after the destroy call makes a repeated dispose call do nothing.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  public CorePopupMediaValue() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  /**
   * Handle 0 returns null without allocating anything. Otherwise the native object made by the
   * constructor is destroyed before it is replaced, so it is not leaked.
   */
  public static CorePopupMediaValue createCorePopupMediaValueFromHandle(long handle) {
    if (handle == 0) return null;
    CorePopupMediaValue ret = new CorePopupMediaValue();
    if (ret.mHandle != 0) CorePopupMediaValue.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  /**
   * The native vector handle is wrapped by CoreVector's factory.
   */
  public CoreVector getChartColors() {
    return CoreVector.createCoreVectorFromHandle(nativeGetChartColors(getHandle()));
  }
  private static native long nativeGetChartColors(long handle);

  /**
   * The native array handle is wrapped by CoreArray's factory.
   */
  public CoreArray getData() {
    return CoreArray.createCoreArrayFromHandle(nativeGetData(getHandle()));
  }
  private static native long nativeGetData(long handle);

  public CoreVector getFieldNames() {
    return CoreVector.createCoreVectorFromHandle(nativeGetFieldNames(getHandle()));
  }
  private static native long nativeGetFieldNames(long handle);

  public CoreArray getLabels() {
    return CoreArray.createCoreArrayFromHandle(nativeGetLabels(getHandle()));
  }
  private static native long nativeGetLabels(long handle);

  public String getLinkURL() {
    // Native code returns UTF-8 bytes; null bytes give a null string.
    byte[] bytes = nativeGetLinkURL(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetLinkURL(long handle);

  public void setLinkURL(String value) {
    // The Java string goes to native code as is; no encoding happens in Java.
    nativeSetLinkURL(getHandle(), value);
  }
  private static native void nativeSetLinkURL(long handle, String value);

  public String getNormalizeFieldName() {
    byte[] bytes = nativeGetNormalizeFieldName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetNormalizeFieldName(long handle);

  public void setNormalizeFieldName(String value) {
    nativeSetNormalizeFieldName(getHandle(), value);
  }
  private static native void nativeSetNormalizeFieldName(long handle, String value);

  public String getSourceURL() {
    byte[] bytes = nativeGetSourceURL(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetSourceURL(long handle);

  public void setSourceURL(String value) {
    nativeSetSourceURL(getHandle(), value);
  }
  private static native void nativeSetSourceURL(long handle, String value);

  public String getTooltipFieldName() {
    byte[] bytes = nativeGetTooltipFieldName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetTooltipFieldName(long handle);

  public void setTooltipFieldName(String value) {
    nativeSetTooltipFieldName(getHandle(), value);
  }
  private static native void nativeSetTooltipFieldName(long handle, String value);
}
