/*
 * Keeps a cameras file path, a frames file path and a share-raster-info flag in a native
 * parameters object. Setters write straight to native state and getters read it back, with paths
 * decoded from UTF-8 bytes.
 */
package com.sytenix.internal.jni;

public class CoreFrameCameraAddRastersParameters extends CoreAddRastersParameters {
  /**
   * The public constructor creates a fresh native object, so a wrapper built this way owns a
   * handle from the start.
   */
  public CoreFrameCameraAddRastersParameters() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreFrameCameraAddRastersParameters createCoreFrameCameraAddRastersParametersFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFrameCameraAddRastersParameters ret = new CoreFrameCameraAddRastersParameters();
    // The constructor call above has already made a native object, and destroying it here before
    // adopting the passed handle keeps that object from being left unreleased. For handle 0 the
    // method returns null before anything is created.
    if (ret.mHandle != 0) CoreAddRastersParameters.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public String getCamerasFile() {
    byte[] bytes = nativeGetCamerasFile(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetCamerasFile(long handle);

  public void setCamerasFile(String value) {
    nativeSetCamerasFile(getHandle(), value);
  }
  private static native void nativeSetCamerasFile(long handle, String value);

  public String getFramesFile() {
    byte[] bytes = nativeGetFramesFile(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetFramesFile(long handle);

  public void setFramesFile(String value) {
    nativeSetFramesFile(getHandle(), value);
  }
  private static native void nativeSetFramesFile(long handle, String value);

  /**
   * Read back from native state on every call.
   */
  public boolean getShareRasterInfo() {
    return nativeGetShareRasterInfo(getHandle());
  }
  private static native boolean nativeGetShareRasterInfo(long handle);

  public void setShareRasterInfo(boolean value) {
    nativeSetShareRasterInfo(getHandle(), value);
  }
  private static native void nativeSetShareRasterInfo(long handle, boolean value);
}
