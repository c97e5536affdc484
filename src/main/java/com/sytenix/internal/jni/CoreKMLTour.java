package com.sytenix.internal.jni;

public class CoreKMLTour implements CoreInstanceId {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreKMLTour() {
  }

  public static CoreKMLTour createCoreKMLTourFromHandle(long handle) {
    if (handle == 0) return null;
    CoreKMLTour ret = new CoreKMLTour();
    ret.mHandle = handle;
    return ret;
  }

  public CoreKMLTourStatus getTourStatus() {
    return CoreKMLTourStatus.fromValue(nativeGetTourStatus(getHandle()));
  }
  private static native int nativeGetTourStatus(long handle);

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
}
