/*
 * Wraps a native camera controller handle that can only be obtained through the static factories,
 * since the no-argument constructor is protected; getObjectType reports which controller kind the
 * native object is.
 */
package com.sytenix.internal.jni;

public class CoreCameraController {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreCameraController() {
  }

  public static CoreCameraController createCoreCameraControllerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreCameraController ret = new CoreCameraController();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * Plain alias for createCoreCameraControllerFromHandle, so handle 0 also yields null.
   */
  public static CoreCameraController createFromHandle(long handle) {
    return createCoreCameraControllerFromHandle(handle);
  }

  /**
   * Maps the native integer through CoreCameraControllerType.fromValue, which throws for values
   * outside 0 to 4.
   */
  public CoreCameraControllerType getObjectType() {
    return CoreCameraControllerType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);
}
