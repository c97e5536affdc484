package com.sytenix.internal.jni;

public class CoreLayerSceneProperties {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreLayerSceneProperties() {
  }

  public static CoreLayerSceneProperties createCoreLayerScenePropertiesFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLayerSceneProperties ret = new CoreLayerSceneProperties();
    ret.mHandle = handle;
    return ret;
  }
}
