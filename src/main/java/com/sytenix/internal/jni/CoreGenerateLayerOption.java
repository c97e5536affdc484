package com.sytenix.internal.jni;

public class CoreGenerateLayerOption {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGenerateLayerOption() {
  }

  public CoreGenerateLayerOption(Object arg0) {
    mHandle = nativeCreateWithObject(arg0);
  }
  private static native long nativeCreateWithObject(Object arg0);

  public CoreGenerateLayerOption(Object arg0, Object arg1) {
    mHandle = nativeCreate2(arg0, arg1);
  }
  private static native long nativeCreate2(Object arg0, Object arg1);

  public static CoreGenerateLayerOption createCoreGenerateLayerOptionFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGenerateLayerOption ret = new CoreGenerateLayerOption();
    ret.mHandle = handle;
    return ret;
  }

  public CoreGenerateLayerOption clone() {
    return CoreGenerateLayerOption.createCoreGenerateLayerOptionFromHandle(nativeClone(getHandle()));
  }
  private static native long nativeClone(long handle);

  public boolean getIncludeRelated() {
    return nativeGetIncludeRelated(getHandle());
  }
  private static native boolean nativeGetIncludeRelated(long handle);

  public void setIncludeRelated(boolean value) {
    nativeSetIncludeRelated(getHandle(), value);
  }
  private static native void nativeSetIncludeRelated(long handle, boolean value);

  public long getLayerId() {
    return nativeGetLayerId(getHandle());
  }
  private static native long nativeGetLayerId(long handle);

  public void setLayerId(long value) {
    nativeSetLayerId(getHandle(), value);
  }
  private static native void nativeSetLayerId(long handle, long value);

  public CoreGenerateLayerQueryOption getQueryOption() {
    return CoreGenerateLayerQueryOption.fromValue(nativeGetQueryOption(getHandle()));
  }
  private static native int nativeGetQueryOption(long handle);

  public void setQueryOption(CoreGenerateLayerQueryOption value) {
    nativeSetQueryOption(getHandle(), value.getValue());
  }
  private static native void nativeSetQueryOption(long handle, int value);

  public boolean getUseGeometry() {
    return nativeGetUseGeometry(getHandle());
  }
  private static native boolean nativeGetUseGeometry(long handle);

  public void setUseGeometry(boolean value) {
    nativeSetUseGeometry(getHandle(), value);
  }
  private static native void nativeSetUseGeometry(long handle, boolean value);

  public String getWhereClause() {
    byte[] bytes = nativeGetWhereClause(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetWhereClause(long handle);

  public void setWhereClause(String value) {
    nativeSetWhereClause(getHandle(), value);
  }
  private static native void nativeSetWhereClause(long handle, String value);
}
