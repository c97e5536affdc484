/*
 * Wraps the native details of one dynamic entity change: whether the entity was purged, and the
 * observation that was purged or received. Instances are built from a handle, and each getter
 * wraps the handle that native code returns.
 */
package com.sytenix.internal.jni;

public class CoreDynamicEntityChangedInfo {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreDynamicEntityChangedInfo() {
  }

  /**
   * The protected constructor leaves the handle 0, so the given handle is stored without any
   * destroy step.
   */
  public static CoreDynamicEntityChangedInfo createCoreDynamicEntityChangedInfoFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDynamicEntityChangedInfo ret = new CoreDynamicEntityChangedInfo();
    ret.mHandle = handle;
    return ret;
  }

  public boolean getDynamicEntityPurged() {
    return nativeGetDynamicEntityPurged(getHandle());
  }
  private static native boolean nativeGetDynamicEntityPurged(long handle);

  public CoreDynamicEntityObservation getPurgedObservation() {
    // The purged and received observations are fetched by separate native calls on the same
    // handle.
    return CoreDynamicEntityObservation.createCoreDynamicEntityObservationFromHandle(nativeGetPurgedObservation(getHandle()));
  }
  private static native long nativeGetPurgedObservation(long handle);

  public CoreDynamicEntityObservation getReceivedObservation() {
    return CoreDynamicEntityObservation.createCoreDynamicEntityObservationFromHandle(nativeGetReceivedObservation(getHandle()));
  }
  private static native long nativeGetReceivedObservation(long handle);
}
