/*
 * Wraps a native renderer scene properties object by its handle. Instances come from
 * createCoreRendererScenePropertiesFromHandle, and dispose releases the handle.
 */
package com.sytenix.internal.jni;

public class CoreRendererSceneProperties {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    // Resetting the handle to 0 makes a second dispose call do nothing.
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreRendererSceneProperties() {
  }

  public static CoreRendererSceneProperties createCoreRendererScenePropertiesFromHandle(long handle) {
    if (handle == 0) return null;
    CoreRendererSceneProperties ret = new CoreRendererSceneProperties();
    ret.mHandle = handle;
    return ret;
  }
}
