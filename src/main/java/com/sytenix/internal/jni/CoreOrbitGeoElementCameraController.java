/*
 * Wraps a native orbiting camera controller bound to an element, keeping only its handle in
 * mHandle. Every instance method passes getHandle() and its arguments straight to a static native
 * function, so all state lives natively and reads come back from there. Distances, heading and
 * pitch offsets, their limits, auto flags and interactivity flags are plain getters and setters.
 * The two Async methods return the native task wrapped as a CoreTask, and listener objects are
 * handed to native code unchanged. Instances come from the public constructor or from the handle
 * factory.
 */
package com.sytenix.internal.jni;

public class CoreOrbitGeoElementCameraController extends CoreCameraController {
  /**
   * Leaves mHandle unset so the factory can attach a handle without first allocating and freeing a
   * native object.
   */
  protected CoreOrbitGeoElementCameraController() {
  }

  public CoreOrbitGeoElementCameraController(CoreElement arg0, double arg1) {
    // A null element is passed as handle 0; the distance double goes through unchanged.
    mHandle = nativeCreate2((arg0 != null ? arg0.getHandle() : 0), arg1);
  }
  private static native long nativeCreate2(long arg0, double arg1);

  public static CoreOrbitGeoElementCameraController createCoreOrbitGeoElementCameraControllerFromHandle(long handle) {
    // A zero handle yields null rather than a wrapper with no native object behind it.
    if (handle == 0) return null;
    CoreOrbitGeoElementCameraController ret = new CoreOrbitGeoElementCameraController();
    // The protected constructor allocated nothing, so there is nothing to free before the handle
    // is adopted.
    ret.mHandle = handle;
    return ret;
  }

  public double getCameraDistance() {
    return nativeGetCameraDistance(getHandle());
  }
  private static native double nativeGetCameraDistance(long handle);

  /**
   * The value is forwarded unchanged; this wrapper does no range check against the min and max
   * distance.
   */
  public void setCameraDistance(double value) {
    nativeSetCameraDistance(getHandle(), value);
  }
  private static native void nativeSetCameraDistance(long handle, double value);

  public double getCameraHeadingOffset() {
    return nativeGetCameraHeadingOffset(getHandle());
  }
  private static native double nativeGetCameraHeadingOffset(long handle);

  public void setCameraHeadingOffset(double value) {
    // Offsets and limits are stored only natively; the Java side keeps no copy, so the getter
    // always reads back from native code.
    nativeSetCameraHeadingOffset(getHandle(), value);
  }
  private static native void nativeSetCameraHeadingOffset(long handle, double value);

  public double getCameraPitchOffset() {
    return nativeGetCameraPitchOffset(getHandle());
  }
  private static native double nativeGetCameraPitchOffset(long handle);

  public void setCameraPitchOffset(double value) {
    nativeSetCameraPitchOffset(getHandle(), value);
  }
  private static native void nativeSetCameraPitchOffset(long handle, double value);

  public boolean isAutoHeadingEnabled() {
    return nativeIsAutoHeadingEnabled(getHandle());
  }
  private static native boolean nativeIsAutoHeadingEnabled(long handle);

  public void setAutoHeadingEnabled(boolean value) {
    // The auto flags are plain booleans passed through as is, with no interplay checked on the
    // Java side.
    nativeSetAutoHeadingEnabled(getHandle(), value);
  }
  private static native void nativeSetAutoHeadingEnabled(long handle, boolean value);

  public boolean isAutoPitchEnabled() {
    return nativeIsAutoPitchEnabled(getHandle());
  }
  private static native boolean nativeIsAutoPitchEnabled(long handle);

  public void setAutoPitchEnabled(boolean value) {
    nativeSetAutoPitchEnabled(getHandle(), value);
  }
  private static native void nativeSetAutoPitchEnabled(long handle, boolean value);

  public boolean isAutoRollEnabled() {
    return nativeIsAutoRollEnabled(getHandle());
  }
  private static native boolean nativeIsAutoRollEnabled(long handle);

  public void setAutoRollEnabled(boolean value) {
    nativeSetAutoRollEnabled(getHandle(), value);
  }
  private static native void nativeSetAutoRollEnabled(long handle, boolean value);

  public boolean isCameraDistanceInteractive() {
    return nativeIsCameraDistanceInteractive(getHandle());
  }
  private static native boolean nativeIsCameraDistanceInteractive(long handle);

  public void setCameraDistanceInteractive(boolean value) {
    // Interactivity flags are separate from the values they govern; setting one does not change
    // the distance or offsets themselves.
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
    // Min and max are independent native properties; setting the max here does not touch the min
    // or check that it stays below it.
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
    // The three doubles and the float go to native code in this order; the returned native task
    // handle is wrapped by CoreTask.createCoreTaskFromHandle.
    return CoreTask.createCoreTaskFromHandle(nativeMoveCameraAsync(getHandle(), arg0, arg1, arg2, arg3));
  }
  private static native long nativeMoveCameraAsync(long handle, double arg0, double arg1, double arg2, float arg3);

  public void setCameraDistanceChangedCallback(CoreDistanceChangedCallbackListener arg0) {
    // The listener is handed to native code as a plain Object, with no null check here.
    nativeSetCameraDistanceChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetCameraDistanceChangedCallback(long handle, Object arg0);

  public void setCameraHeadingOffsetChangedCallback(CoreCameraControllerHeadingChangedCallbackListener arg0) {
    nativeSetCameraHeadingOffsetChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetCameraHeadingOffsetChangedCallback(long handle, Object arg0);

  public void setCameraPitchOffsetChangedCallback(CorePitchChangedCallbackListener arg0) {
    nativeSetCameraPitchOffsetChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetCameraPitchOffsetChangedCallback(long handle, Object arg0);

  public CoreTask setTargetOffsetsAsync(double arg0, double arg1, double arg2, float arg3) {
    // Same argument order and task wrapping as moveCameraAsync, but through the target-offset
    // native call.
    return CoreTask.createCoreTaskFromHandle(nativeSetTargetOffsetsAsync(getHandle(), arg0, arg1, arg2, arg3));
  }
  private static native long nativeSetTargetOffsetsAsync(long handle, double arg0, double arg1, double arg2, float arg3);

  public CoreElement getTargetGeoElement() {
    // The element handle is fetched natively on each call and wrapped by
    // CoreElement.createCoreElementFromHandle, not cached in a field.
    return CoreElement.createCoreElementFromHandle(nativeGetTargetGeoElement(getHandle()));
  }
  private static native long nativeGetTargetGeoElement(long handle);

  public double getTargetOffsetX() {
    return nativeGetTargetOffsetX(getHandle());
  }
  private static native double nativeGetTargetOffsetX(long handle);

  public void setTargetOffsetX(double value) {
    // Each axis offset is a separate native property; use setTargetOffsetsAsync to change all
    // three in one call.
    nativeSetTargetOffsetX(getHandle(), value);
  }
  private static native void nativeSetTargetOffsetX(long handle, double value);

  public double getTargetOffsetY() {
    return nativeGetTargetOffsetY(getHandle());
  }
  private static native double nativeGetTargetOffsetY(long handle);

  public void setTargetOffsetY(double value) {
    nativeSetTargetOffsetY(getHandle(), value);
  }
  private static native void nativeSetTargetOffsetY(long handle, double value);

  public double getTargetOffsetZ() {
    return nativeGetTargetOffsetZ(getHandle());
  }
  private static native double nativeGetTargetOffsetZ(long handle);

  public void setTargetOffsetZ(double value) {
    nativeSetTargetOffsetZ(getHandle(), value);
  }
  private static native void nativeSetTargetOffsetZ(long handle, double value);

  public float getTargetVerticalScreenFactor() {
    // Unlike the offsets, this property is a float on both sides of the native call.
    return nativeGetTargetVerticalScreenFactor(getHandle());
  }
  private static native float nativeGetTargetVerticalScreenFactor(long handle);

  public void setTargetVerticalScreenFactor(float value) {
    nativeSetTargetVerticalScreenFactor(getHandle(), value);
  }
  private static native void nativeSetTargetVerticalScreenFactor(long handle, float value);
}
