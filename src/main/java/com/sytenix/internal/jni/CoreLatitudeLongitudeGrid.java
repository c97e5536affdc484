/*
 * Extends CoreGrid with a label-format property; the handle is kept in the inherited mHandle, and
 * the format goes to native as an int code.
 */
package com.sytenix.internal.jni;

public class CoreLatitudeLongitudeGrid extends CoreGrid {
  public CoreLatitudeLongitudeGrid() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreLatitudeLongitudeGrid createCoreLatitudeLongitudeGridFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLatitudeLongitudeGrid ret = new CoreLatitudeLongitudeGrid();
    // The public constructor has just allocated a native grid, so that grid is destroyed through
    // CoreGrid's destroy method before the adopted handle overwrites it.
    if (ret.mHandle != 0) CoreGrid.nativeDestroy(ret.mHandle);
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
