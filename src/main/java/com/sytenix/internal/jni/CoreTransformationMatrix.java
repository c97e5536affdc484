/*
 * Wraps a native transformation matrix handle. Matrices come from the identity factory, from the
 * quaternion-and-translation factory, or from combining two matrices. Each combining call returns
 * a new wrapper around a fresh native handle and leaves this wrapper's handle in place. Getters
 * read the rotation quaternion (w, x, y, z) and the translation (x, y, z) straight from native
 * code.
 */
package com.sytenix.internal.jni;

public class CoreTransformationMatrix {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Zeroing the handle makes a second dispose a no-op and sends 0 to native code on later calls.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreTransformationMatrix() {
  }

  /**
   * Handle 0 yields null, so every factory and combining method below can return null.
   */
  public static CoreTransformationMatrix createCoreTransformationMatrixFromHandle(long handle) {
    if (handle == 0) return null;
    CoreTransformationMatrix ret = new CoreTransformationMatrix();
    ret.mHandle = handle;
    return ret;
  }

  public CoreTransformationMatrix addTransformation(CoreTransformationMatrix arg0) {
    // A null argument is passed as handle 0; the result is a separate matrix that needs its own
    // dispose.
    return CoreTransformationMatrix.createCoreTransformationMatrixFromHandle(nativeAddTransformation(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeAddTransformation(long handle, long arg0);

  public static CoreTransformationMatrix createIdentityMatrix() {
    return CoreTransformationMatrix.createCoreTransformationMatrixFromHandle(nativeCreateIdentityMatrix());
  }
  private static native long nativeCreateIdentityMatrix();

  public static CoreTransformationMatrix createWithQuaternionAndTranslation(double arg0, double arg1, double arg2, double arg3, double arg4, double arg5, double arg6) {
    // The seven doubles go to native code in the order given; only the native side assigns them to
    // quaternion and translation parts.
    return CoreTransformationMatrix.createCoreTransformationMatrixFromHandle(nativeCreateWithQuaternionAndTranslation(arg0, arg1, arg2, arg3, arg4, arg5, arg6));
  }
  private static native long nativeCreateWithQuaternionAndTranslation(double arg0, double arg1, double arg2, double arg3, double arg4, double arg5, double arg6);

  public double getQuaternionW() {
    return nativeGetQuaternionW(getHandle());
  }
  private static native double nativeGetQuaternionW(long handle);

  public double getQuaternionX() {
    return nativeGetQuaternionX(getHandle());
  }
  private static native double nativeGetQuaternionX(long handle);

  public double getQuaternionY() {
    return nativeGetQuaternionY(getHandle());
  }
  private static native double nativeGetQuaternionY(long handle);

  public double getQuaternionZ() {
    return nativeGetQuaternionZ(getHandle());
  }
  private static native double nativeGetQuaternionZ(long handle);

  public CoreTransformationMatrix subtractTransformation(CoreTransformationMatrix arg0) {
    // Same handle flow as addTransformation, but calls the native subtract operation.
    return CoreTransformationMatrix.createCoreTransformationMatrixFromHandle(nativeSubtractTransformation(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeSubtractTransformation(long handle, long arg0);

  public double getTranslationX() {
    return nativeGetTranslationX(getHandle());
  }
  private static native double nativeGetTranslationX(long handle);

  public double getTranslationY() {
    return nativeGetTranslationY(getHandle());
  }
  private static native double nativeGetTranslationY(long handle);

  public double getTranslationZ() {
    return nativeGetTranslationZ(getHandle());
  }
  private static native double nativeGetTranslationZ(long handle);
}
