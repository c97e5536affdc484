/*
 * Wraps a native camera object behind a long handle, where zero means no native object. The
 * constructors build the native camera from a transformation matrix, from a point plus three or
 * four doubles, or from six doubles, and a null point is sent as handle 0. The query methods read
 * each value straight from the native camera. Each transforming method returns a new wrapper
 * around the handle the native call hands back and leaves this wrapper's handle untouched. Each
 * wrapper owns its handle until dispose releases it.
 */
package com.sytenix.internal.jni;

public class CoreCamera {
  /**
   * Native handle owned by this wrapper; it is zero after dispose or when no native object exists.
   */
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Destroys the native camera only when a handle is held, then zeroes the handle, so a repeat
   * call does nothing.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  /**
   * Leaves the handle at zero so that createCoreCameraFromHandle can fill it in.
   */
  protected CoreCamera() {
  }

  public CoreCamera(CoreTransformationMatrix arg0) {
    mHandle = nativeCreateWithTransformationMatrix((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native long nativeCreateWithTransformationMatrix(long arg0);

  public CoreCamera(CorePoint arg0, double arg1, double arg2, double arg3) {
    mHandle = nativeCreate4((arg0 != null ? arg0.getHandle() : 0), arg1, arg2, arg3);
  }
  private static native long nativeCreate4(long arg0, double arg1, double arg2, double arg3);

  public CoreCamera(CorePoint arg0, double arg1, double arg2, double arg3, double arg4) {
    mHandle = nativeCreate5((arg0 != null ? arg0.getHandle() : 0), arg1, arg2, arg3, arg4);
  }
  private static native long nativeCreate5(long arg0, double arg1, double arg2, double arg3, double arg4);

  public CoreCamera(double arg0, double arg1, double arg2, double arg3, double arg4, double arg5) {
    mHandle = nativeCreate6(arg0, arg1, arg2, arg3, arg4, arg5);
  }
  private static native long nativeCreate6(double arg0, double arg1, double arg2, double arg3, double arg4, double arg5);

  /**
   * Returns null for handle 0; otherwise it wraps the given handle directly, so the new wrapper
   * takes over releasing it through dispose.
   */
  public static CoreCamera createCoreCameraFromHandle(long handle) {
    if (handle == 0) return null;
    CoreCamera ret = new CoreCamera();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * As with every transforming method here, the result is a separate wrapper that needs its own
   * dispose, and it is null when the native call returns handle 0.
   */
  public CoreCamera elevate(double arg0) {
    return CoreCamera.createCoreCameraFromHandle(nativeElevate(getHandle(), arg0));
  }
  private static native long nativeElevate(long handle, double arg0);

  public double getHeading() {
    return nativeGetHeading(getHandle());
  }
  private static native double nativeGetHeading(long handle);

  /**
   * Returns a new CorePoint wrapper built from the returned handle, or null when that handle is 0.
   */
  public CorePoint getLocation() {
    return CorePoint.createCorePointFromHandle(nativeGetLocation(getHandle()));
  }
  private static native long nativeGetLocation(long handle);

  public CoreCamera moveForward(double arg0) {
    return CoreCamera.createCoreCameraFromHandle(nativeMoveForward(getHandle(), arg0));
  }
  private static native long nativeMoveForward(long handle, double arg0);

  public CoreCamera moveTo(CorePoint arg0) {
    return CoreCamera.createCoreCameraFromHandle(nativeMoveTo(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeMoveTo(long handle, long arg0);

  public CoreCamera moveToward(CorePoint arg0, double arg1) {
    return CoreCamera.createCoreCameraFromHandle(nativeMoveToward(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1));
  }
  private static native long nativeMoveToward(long handle, long arg0, double arg1);

  public double getPitch() {
    return nativeGetPitch(getHandle());
  }
  private static native double nativeGetPitch(long handle);

  public double getRoll() {
    return nativeGetRoll(getHandle());
  }
  private static native double nativeGetRoll(long handle);

  /**
   * A null point is sent as handle 0, as it is in moveTo, moveToward and zoomToward.
   */
  public CoreCamera rotateAround(CorePoint arg0, double arg1, double arg2, double arg3) {
    return CoreCamera.createCoreCameraFromHandle(nativeRotateAround(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1, arg2, arg3));
  }
  private static native long nativeRotateAround(long handle, long arg0, double arg1, double arg2, double arg3);

  public CoreCamera rotateTo(double arg0, double arg1, double arg2) {
    return CoreCamera.createCoreCameraFromHandle(nativeRotateTo(getHandle(), arg0, arg1, arg2));
  }
  private static native long nativeRotateTo(long handle, double arg0, double arg1, double arg2);

  /**
   * Returns a new CoreTransformationMatrix wrapper around the returned handle, or null when that
   * handle is 0.
   */
  public CoreTransformationMatrix getTransformationMatrix() {
    return CoreTransformationMatrix.createCoreTransformationMatrixFromHandle(nativeGetTransformationMatrix(getHandle()));
  }
  private static native long nativeGetTransformationMatrix(long handle);

  public CoreCamera zoomToward(CorePoint arg0, double arg1) {
    return CoreCamera.createCoreCameraFromHandle(nativeZoomToward(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1));
  }
  private static native long nativeZoomToward(long handle, long arg0, double arg1);
}
