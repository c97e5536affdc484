/*
 * Handle wrapper whose one accessor asks native code for the entity and wraps the returned handle
 * with CoreDynamicEntity's factory. Instances are made only by the static factory from a nonzero
 * handle, and dispose destroys the native object once.
 */
package com.sytenix.internal.jni;

public class CoreDynamicEntityInfo {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreDynamicEntityInfo() {
  }

  public static CoreDynamicEntityInfo createCoreDynamicEntityInfoFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDynamicEntityInfo ret = new CoreDynamicEntityInfo();
    ret.mHandle = handle;
    return ret;
  }

  public CoreDynamicEntity getDynamicEntity() {
    return CoreDynamicEntity.createCoreDynamicEntityFromHandle(nativeGetDynamicEntity(getHandle()));
  }
  private static native long nativeGetDynamicEntity(long handle);
}
