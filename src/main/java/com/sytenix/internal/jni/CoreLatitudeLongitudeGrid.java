package com.sytenix.internal.jni;

public class CoreLatitudeLongitudeGrid {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreLatitudeLongitudeGrid() {
  }

  public static CoreLatitudeLongitudeGrid createCoreLatitudeLongitudeGridFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLatitudeLongitudeGrid ret = new CoreLatitudeLongitudeGrid();
    ret.mHandle = handle;
    return ret;
  }

  public CoreLatitudeLongitudeGridLabelFormat getLabelFormat() {
    return CoreLatitudeLongitudeGridLabelFormat.fromValue(nativeGetLabelFormat(getHandle()));
  }
  private static native int nativeGetLabelFormat(long handle);

  public void setLabelFormat(CoreLatitudeLongitudeGridLabelFormat value) {
    nativeSetLabelFormat(getHandle(), value.getValue());
  }
  private static native void nativeSetLabelFormat(long handle, int value);
}
