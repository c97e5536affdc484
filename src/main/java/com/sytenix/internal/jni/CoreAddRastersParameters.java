/*
 * Wraps a native add-rasters parameters object held by the handle mHandle; every getter and setter
 * passes that handle to a static native method. Strings come back as UTF-8 byte arrays that the
 * getters decode, and the object type is mapped through CoreAddRastersParametersType. dispose
 * frees the native object and zeroes the handle, after which calls pass 0.
 */
package com.sytenix.internal.jni;

public class CoreAddRastersParameters {
  /**
   * 0 means no native object; the handle is set by the constructor or adopted by
   * createCoreAddRastersParametersFromHandle.
   */
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    // The zero check makes a second dispose skip nativeDestroy.
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  public CoreAddRastersParameters() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreAddRastersParameters createCoreAddRastersParametersFromHandle(long handle) {
    // A 0 handle gives null, not a wrapper.
    if (handle == 0) return null;
    CoreAddRastersParameters ret = new CoreAddRastersParameters();
    // The public constructor has already made a native object of its own; it is destroyed before
    // the given handle is adopted, so it is not left behind.
    if (ret.mHandle != 0) CoreAddRastersParameters.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public String getFilter() {
    byte[] bytes = nativeGetFilter(getHandle());
    // A null byte array gives a null String; other bytes are decoded as UTF-8, while setters pass
    // the String itself to native code.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetFilter(long handle);

  public void setFilter(String value) {
    nativeSetFilter(getHandle(), value);
  }
  private static native void nativeSetFilter(long handle, String value);

  public String getInputDirectory() {
    byte[] bytes = nativeGetInputDirectory(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetInputDirectory(long handle);

  public void setInputDirectory(String value) {
    nativeSetInputDirectory(getHandle(), value);
  }
  private static native void nativeSetInputDirectory(long handle, String value);

  public String getInputFile() {
    byte[] bytes = nativeGetInputFile(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetInputFile(long handle);

  public void setInputFile(String value) {
    nativeSetInputFile(getHandle(), value);
  }
  private static native void nativeSetInputFile(long handle, String value);

  public double getMaxPixelSizeFactor() {
    return nativeGetMaxPixelSizeFactor(getHandle());
  }
  private static native double nativeGetMaxPixelSizeFactor(long handle);

  public void setMaxPixelSizeFactor(double value) {
    nativeSetMaxPixelSizeFactor(getHandle(), value);
  }
  private static native void nativeSetMaxPixelSizeFactor(long handle, double value);

  public double getMinPixelSizeFactor() {
    return nativeGetMinPixelSizeFactor(getHandle());
  }
  private static native double nativeGetMinPixelSizeFactor(long handle);

  public void setMinPixelSizeFactor(double value) {
    nativeSetMinPixelSizeFactor(getHandle(), value);
  }
  private static native void nativeSetMinPixelSizeFactor(long handle, double value);

  public CoreAddRastersParametersType getObjectType() {
    // fromValue turns 0 or 1 into the enum and throws UnsupportedOperationException for any other
    // code.
    return CoreAddRastersParametersType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);

  public String getRasterFunctionTemplateFile() {
    byte[] bytes = nativeGetRasterFunctionTemplateFile(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetRasterFunctionTemplateFile(long handle);

  public void setRasterFunctionTemplateFile(String value) {
    nativeSetRasterFunctionTemplateFile(getHandle(), value);
  }
  private static native void nativeSetRasterFunctionTemplateFile(long handle, String value);
}
