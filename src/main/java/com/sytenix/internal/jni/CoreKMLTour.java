/*
 * A KML node subclass that adds tour status. It reuses the handle and dispose inherited from
 * CoreKMLNode, reads the status as a native code, and registers a status-change listener with
 * native code as a plain Object.
 */
package com.sytenix.internal.jni;

public class CoreKMLTour extends CoreKMLNode {
  protected CoreKMLTour() {
  }

  public static CoreKMLTour createCoreKMLTourFromHandle(long handle) {
    if (handle == 0) return null;
    CoreKMLTour ret = new CoreKMLTour();
    ret.mHandle = handle;
    return ret;
  }

  public CoreKMLTourStatus getTourStatus() {
    // Codes 0 to 5 become CoreKMLTourStatus values, and any other code throws.
    return CoreKMLTourStatus.fromValue(nativeGetTourStatus(getHandle()));
  }
  private static native int nativeGetTourStatus(long handle);

  public void setTourStatusChangedCallback(CoreTourStatusChangedCallbackCallbackListener listener) {
    nativeSetTourStatusChangedCallback(getHandle(), listener);
  }
  private static native void nativeSetTourStatusChangedCallback(long handle, Object listener);
}
