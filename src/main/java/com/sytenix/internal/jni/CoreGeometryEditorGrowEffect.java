/*
 * Wraps a native grow-effect object with two boolean flags, one for vertices and one for
 * mid-vertices, each read and written directly through native calls on the handle. The constructor
 * allocates the native object and dispose frees it once, zeroing the handle.
 */
package com.sytenix.internal.jni;

public class CoreGeometryEditorGrowEffect {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  public CoreGeometryEditorGrowEffect() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  /**
   * The constructor has already allocated a native object; it is destroyed before the given handle
   * replaces it, so nothing leaks. Handle 0 returns null without constructing anything.
   */
  public static CoreGeometryEditorGrowEffect createCoreGeometryEditorGrowEffectFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeometryEditorGrowEffect ret = new CoreGeometryEditorGrowEffect();
    if (ret.mHandle != 0) CoreGeometryEditorGrowEffect.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public boolean getApplyToMidVertices() {
    return nativeGetApplyToMidVertices(getHandle());
  }
  private static native boolean nativeGetApplyToMidVertices(long handle);

  public void setApplyToMidVertices(boolean value) {
    nativeSetApplyToMidVertices(getHandle(), value);
  }
  private static native void nativeSetApplyToMidVertices(long handle, boolean value);

  public boolean getApplyToVertices() {
    return nativeGetApplyToVertices(getHandle());
  }
  private static native boolean nativeGetApplyToVertices(long handle);

  public void setApplyToVertices(boolean value) {
    nativeSetApplyToVertices(getHandle(), value);
  }
  private static native void nativeSetApplyToVertices(long handle, boolean value);
}
