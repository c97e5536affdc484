/*
 * Wraps a native purge-options object by its handle and forwards every getter and setter to a
 * native call on that handle. Instances come only from
 * createCoreDynamicEntityDataSourcePurgeOptionsFromHandle, because the protected constructor
 * allocates nothing.
 */
package com.sytenix.internal.jni;

public class CoreDynamicEntityDataSourcePurgeOptions {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Destroys the native object at most once: the handle is zeroed after the first call, so a
   * second dispose skips nativeDestroy. Accessors called after dispose pass handle 0 to native
   * code.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreDynamicEntityDataSourcePurgeOptions() {
  }

  public static CoreDynamicEntityDataSourcePurgeOptions createCoreDynamicEntityDataSourcePurgeOptionsFromHandle(long handle) {
    // A zero handle means there is no native object, so the caller gets null rather than a
    // wrapper. A nonzero handle is adopted, and this wrapper's dispose later destroys it.
    if (handle == 0) return null;
    CoreDynamicEntityDataSourcePurgeOptions ret = new CoreDynamicEntityDataSourcePurgeOptions();
    ret.mHandle = handle;
    return ret;
  }

  public double getMaximumDuration() {
    return nativeGetMaximumDuration(getHandle());
  }
  private static native double nativeGetMaximumDuration(long handle);

  public void setMaximumDuration(double value) {
    nativeSetMaximumDuration(getHandle(), value);
  }
  private static native void nativeSetMaximumDuration(long handle, double value);

  public long getMaximumObservations() {
    return nativeGetMaximumObservations(getHandle());
  }
  private static native long nativeGetMaximumObservations(long handle);

  public void setMaximumObservations(long value) {
    nativeSetMaximumObservations(getHandle(), value);
  }
  private static native void nativeSetMaximumObservations(long handle, long value);

  public int getMaximumObservationsPerTrack() {
    return nativeGetMaximumObservationsPerTrack(getHandle());
  }
  private static native int nativeGetMaximumObservationsPerTrack(long handle);

  public void setMaximumObservationsPerTrack(int value) {
    nativeSetMaximumObservationsPerTrack(getHandle(), value);
  }
  private static native void nativeSetMaximumObservationsPerTrack(long handle, int value);
}
