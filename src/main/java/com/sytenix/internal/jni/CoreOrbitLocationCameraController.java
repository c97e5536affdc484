/*
 * Wraps a native orbiting camera controller aimed at a point, holding only its handle. It is built
 * from a target point with a distance, or from a target point and a camera point. Each instance
 * method forwards getHandle() and its arguments to a static native function, so distances,
 * offsets, limits, interactivity flags and callbacks all live natively. moveCameraAsync returns a
 * CoreTask around the native task handle, and getTargetLocation wraps the point handle that native
 * code returns.
 */
package com.sytenix.internal.jni;

public class CoreOrbitLocationCameraController extends CoreCameraController {
  /**
   * Allocates nothing, which lets the factory adopt a handle without freeing a native object
   * first.
   */
  protected CoreOrbitLocationCameraController() {
  }

  public CoreOrbitLocationCameraController(CorePoint arg0, double arg1) {
    // A null point becomes handle 0; the distance double passes through unchanged.
    mHandle = nativeCreateWithPointDouble((arg0 != null ? arg0.getHandle() : 0), arg1);
  }
  private static native long nativeCreateWithPointDouble(long arg0, double arg1);

  public CoreOrbitLocationCameraController(CorePoint arg0, CorePoint arg1) {
    // Either point that is null is passed as handle 0 in its position.
    mHandle = nativeCreateWithPointPoint((arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0));
  }
  private static native long nativeCreateWithPointPoint(long arg0, long arg1);

  public static CoreOrbitLocationCameraController createCoreOrbitLocationCameraControllerFromHandle(long handle) {
    // Returns null for a zero handle instead of an empty wrapper.
    if (handle == 0) return null;
    CoreOrbitLocationCameraController ret = new CoreOrbitLocationCameraController();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * Read straight from native code; the matching setter is further down and takes its value as
   * arg0.
   */
  public double getCameraDistance() {
    return nativeGetCameraDistance(getHandle());
  }
  private static native double nativeGetCameraDistance(long handle);

  public double getCameraHeadingOffset() {
    return nativeGetCameraHeadingOffset(getHandle());
  }
  private static native double nativeGetCameraHeadingOffset(long handle);

  public double getCameraPitchOffset() {
    return nativeGetCameraPitchOffset(getHandle());
  }
  private static native double nativeGetCameraPitchOffset(long handle);

  public boolean isCameraDistanceInteractive() {
    return nativeIsCameraDistanceInteractive(getHandle());
  }
  private static native boolean nativeIsCameraDistanceInteractive(long handle);

  /**
   * Interactivity flags are independent of the values they govern; setting one leaves the distance
   * and offsets as they are.
   */
  public void setCameraDistanceInteractive(boolean value) {
    nativeSetCameraDistanceInteractive(getHandle(), value);
  }
  private static native void nativeSetCameraDistanceInteractive(long handle, boolean value);

  public boolean isCameraHeadingOffsetInteractive() {
    return nativeIsCameraHeadingOffsetInteractive(getHandle());
  }
  private static native boolean nativeIsCameraHeadingOffsetInteractive(long handle);

  public void setCameraHeadingOffsetInteractive(boolean value) {
    nativeSetCameraHeadingOffsetInteractive(getHandle(), value);
  }
  private static native void nativeSetCameraHeadingOffsetInteractive(long handle, boolean value);

  public boolean isCameraPitchOffsetInteractive() {
    return nativeIsCameraPitchOffsetInteractive(getHandle());
  }
  private static native boolean nativeIsCameraPitchOffsetInteractive(long handle);

  public void setCameraPitchOffsetInteractive(boolean value) {
    nativeSetCameraPitchOffsetInteractive(getHandle(), value);
  }
  private static native void nativeSetCameraPitchOffsetInteractive(long handle, boolean value);

  public double getMaxCameraDistance() {
    return nativeGetMaxCameraDistance(getHandle());
  }
  private static native double nativeGetMaxCameraDistance(long handle);

  public void setMaxCameraDistance(double value) {
    // Min and max are separate native properties; no ordering between them is checked here.
    nativeSetMaxCameraDistance(getHandle(), value);
  }
  private static native void nativeSetMaxCameraDistance(long handle, double value);

  public double getMaxCameraHeadingOffset() {
    return nativeGetMaxCameraHeadingOffset(getHandle());
  }
  private static native double nativeGetMaxCameraHeadingOffset(long handle);

  public void setMaxCameraHeadingOffset(double value) {
    nativeSetMaxCameraHeadingOffset(getHandle(), value);
  }
  private static native void nativeSetMaxCameraHeadingOffset(long handle, double value);

  public double getMaxCameraPitchOffset() {
    return nativeGetMaxCameraPitchOffset(getHandle());
  }
  private static native double nativeGetMaxCameraPitchOffset(long handle);

  public void setMaxCameraPitchOffset(double value) {
    nativeSetMaxCameraPitchOffset(getHandle(), value);
  }
  private static native void nativeSetMaxCameraPitchOffset(long handle, double value);

  public double getMinCameraDistance() {
    return nativeGetMinCameraDistance(getHandle());
  }
  private static native double nativeGetMinCameraDistance(long handle);

  public void setMinCameraDistance(double value) {
    nativeSetMinCameraDistance(getHandle(), value);
  }
  private static native void nativeSetMinCameraDistance(long handle, double value);

  public double getMinCameraHeadingOffset() {
    return nativeGetMinCameraHeadingOffset(getHandle());
  }
  private static native double nativeGetMinCameraHeadingOffset(long handle);

  public void setMinCameraHeadingOffset(double value) {
    nativeSetMinCameraHeadingOffset(getHandle(), value);
  }
  private static native void nativeSetMinCameraHeadingOffset(long handle, double value);

  public double getMinCameraPitchOffset() {
    return nativeGetMinCameraPitchOffset(getHandle());
  }
  private static native double nativeGetMinCameraPitchOffset(long handle);

  public void setMinCameraPitchOffset(double value) {
    nativeSetMinCameraPitchOffset(getHandle(), value);
  }
  private static native void nativeSetMinCameraPitchOffset(long handle, double value);

  public CoreTask moveCameraAsync(double arg0, double arg1, double arg2, float arg3) {
    // The doubles and float go to native code in order, and the task handle is wrapped by
    // CoreTask.createCoreTaskFromHandle.
    return CoreTask.createCoreTaskFromHandle(nativeMoveCameraAsync(getHandle(), arg0, arg1, arg2, arg3));
  }
  private static native long nativeMoveCameraAsync(long handle, double arg0, double arg1, double arg2, float arg3);

  public void setCameraDistance(double arg0) {
    // Forwarded unchanged, with no check against the min and max distance on the Java side.
    nativeSetCameraDistance(getHandle(), arg0);
  }
  private static native void nativeSetCameraDistance(long handle, double arg0);

  public void setCameraDistanceChangedCallback(CoreDistanceChangedCallbackListener arg0) {
    // The listener reaches native code as a plain Object, with no null check here.
    nativeSetCameraDistanceChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetCameraDistanceChangedCallback(long handle, Object arg0);

  public void setCameraHeadingOffset(double arg0) {
    nativeSetCameraHeadingOffset(getHandle(), arg0);
  }
  private static native void nativeSetCameraHeadingOffset(long handle, double arg0);

  public void setCameraHeadingOffsetChangedCallback(CoreCameraControllerHeadingChangedCallbackListener arg0) {
    nativeSetCameraHeadingOffsetChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetCameraHeadingOffsetChangedCallback(long handle, Object arg0);

  public void setCameraPitchOffset(double arg0) {
    nativeSetCameraPitchOffset(getHandle(), arg0);
  }
  private static native void nativeSetCameraPitchOffset(long handle, double arg0);

  public void setCameraPitchOffsetChangedCallback(CorePitchChangedCallbackListener arg0) {
    nativeSetCameraPitchOffsetChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetCameraPitchOffsetChangedCallback(long handle, Object arg0);

  public CorePoint getTargetLocation() {
    // The point handle is fetched natively on each call and wrapped by
    // CorePoint.createCorePointFromHandle, which yields null for handle 0.
    return CorePoint.createCorePointFromHandle(nativeGetTargetLocation(getHandle()));
  }
  private static native long nativeGetTargetLocation(long handle);
}
