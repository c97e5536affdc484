/*
 * Holds a native sublayer source handle, adopted through the factory and freed by dispose. dispose
 * zeroes the handle, so a second call does nothing.
 */
package com.sytenix.internal.jni;

public class CoreSublayerSource {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSublayerSource() {
  }

  public static CoreSublayerSource createCoreSublayerSourceFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSublayerSource ret = new CoreSublayerSource();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * Shorter alias for createCoreSublayerSourceFromHandle with identical behaviour.
   */
  public static CoreSublayerSource createFromHandle(long handle) {
    return createCoreSublayerSourceFromHandle(handle);
  }

  /**
   * CoreSublayerSourceType has no constants, so fromValue throws for any code native code returns
   * here.
   */
  public CoreSublayerSourceType getObjectType() {
    return CoreSublayerSourceType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);
}
