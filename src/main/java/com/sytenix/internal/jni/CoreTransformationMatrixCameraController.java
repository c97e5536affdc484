/*
 * Extends the camera controller wrapper with a native controller driven by a transformation
 * matrix. Instances are built either new, optionally seeded with a camera, or by adopting an
 * existing handle. The setters push an origin camera, a matrix, a translation factor and a
 * clipping distance to native code. Two listeners passed as plain objects let native code report
 * changes to the origin camera and to the translation factor.
 */
package com.sytenix.internal.jni;

public class CoreTransformationMatrixCameraController extends CoreCameraController {
  public CoreTransformationMatrixCameraController() {
    // Allocates a fresh native controller that this wrapper owns.
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public CoreTransformationMatrixCameraController(CoreCamera arg0) {
    // A null camera is sent as handle 0.
    mHandle = nativeCreateWithCamera((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native long nativeCreateWithCamera(long arg0);

  public static CoreTransformationMatrixCameraController createCoreTransformationMatrixCameraControllerFromHandle(long handle) {
    if (handle == 0) return null;
    // The no-arg constructor has already created a native controller.
    CoreTransformationMatrixCameraController ret = new CoreTransformationMatrixCameraController();
    // That throwaway controller is destroyed before the given handle is adopted, so it does not
    // leak.
    if (ret.mHandle != 0) CoreCameraController.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public double getClippingDistance() {
    return nativeGetClippingDistance(getHandle());
  }
  private static native double nativeGetClippingDistance(long handle);

  public void setClippingDistance(double value) {
    nativeSetClippingDistance(getHandle(), value);
  }
  private static native void nativeSetClippingDistance(long handle, double value);

  public CoreCamera getOriginCamera() {
    // Returns a new CoreCamera wrapper on each call, or null for handle 0.
    return CoreCamera.createCoreCameraFromHandle(nativeGetOriginCamera(getHandle()));
  }
  private static native long nativeGetOriginCamera(long handle);

  public void setOriginCamera(CoreCamera arg0) {
    nativeSetOriginCamera(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeSetOriginCamera(long handle, long arg0);

  public void setOriginCameraChangedCallback(CoreOriginCameraChangedCallbackListener arg0) {
    // The listener object is handed to native code as is; passing null is not checked here.
    nativeSetOriginCameraChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetOriginCameraChangedCallback(long handle, Object arg0);

  public void setTransformationMatrix(CoreTransformationMatrix arg0) {
    // A null matrix is sent as handle 0.
    nativeSetTransformationMatrix(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeSetTransformationMatrix(long handle, long arg0);

  public void setTranslationFactor(double arg0) {
    nativeSetTranslationFactor(getHandle(), arg0);
  }
  private static native void nativeSetTranslationFactor(long handle, double arg0);

  public void setTranslationFactorChangedCallback(CoreTranslationFactorChangedCallbackListener arg0) {
    nativeSetTranslationFactorChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetTranslationFactorChangedCallback(long handle, Object arg0);

  public CoreTransformationMatrix getTransformationMatrix() {
    // Each call wraps a new matrix handle, which the caller must dispose separately.
    return CoreTransformationMatrix.createCoreTransformationMatrixFromHandle(nativeGetTransformationMatrix(getHandle()));
  }
  private static native long nativeGetTransformationMatrix(long handle);

  public double getTranslationFactor() {
    return nativeGetTranslationFactor(getHandle());
  }
  private static native double nativeGetTranslationFactor(long handle);
}
