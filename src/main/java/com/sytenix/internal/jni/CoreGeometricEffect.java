/*
 * Wraps a native geometric effect by its handle, from which it reads a hash and an effect type;
 * the factory returns null for handle 0, and dispose releases the object and zeroes the handle.
 */
package com.sytenix.internal.jni;

public class CoreGeometricEffect {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGeometricEffect() {
  }

  public static CoreGeometricEffect createCoreGeometricEffectFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeometricEffect ret = new CoreGeometricEffect();
    ret.mHandle = handle;
    return ret;
  }

  public long getHash() {
    // The hash is computed on the native side and returned as a long.
    return nativeGetHash(getHandle());
  }
  private static native long nativeGetHash(long handle);

  public CoreGeometricEffectType getObjectType() {
    // Converts the native code with fromValue, which throws for any code other than 0 or 1.
    return CoreGeometricEffectType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);
}
