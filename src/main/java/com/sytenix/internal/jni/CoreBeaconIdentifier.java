/*
 * Holds a native beacon identifier by handle and reads its major and minor numbers as ints and its
 * UUID as a CoreGUID wrapper. dispose releases the native object at most once.
 */
package com.sytenix.internal.jni;

public class CoreBeaconIdentifier {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreBeaconIdentifier() {
  }

  public static CoreBeaconIdentifier createCoreBeaconIdentifierFromHandle(long handle) {
    if (handle == 0) return null;
    CoreBeaconIdentifier ret = new CoreBeaconIdentifier();
    ret.mHandle = handle;
    return ret;
  }

  public int getMajor() {
    return nativeGetMajor(getHandle());
  }
  private static native int nativeGetMajor(long handle);

  public int getMinor() {
    return nativeGetMinor(getHandle());
  }
  private static native int nativeGetMinor(long handle);

  public CoreGUID getUuid() {
    // The UUID arrives as a native handle and is wrapped by the CoreGUID factory.
    return CoreGUID.createCoreGUIDFromHandle(nativeGetUuid(getHandle()));
  }
  private static native long nativeGetUuid(long handle);
}
