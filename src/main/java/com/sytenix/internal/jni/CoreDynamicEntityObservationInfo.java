/*
 * Holds a native handle for an observation event and turns it into a CoreDynamicEntityObservation
 * through that class's factory. It is the argument type of the observation received and purged
 * listeners. Instances are built only by the factory from a nonzero handle, and dispose destroys
 * once.
 */
package com.sytenix.internal.jni;

public class CoreDynamicEntityObservationInfo {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreDynamicEntityObservationInfo() {
  }

  public static CoreDynamicEntityObservationInfo createCoreDynamicEntityObservationInfoFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDynamicEntityObservationInfo ret = new CoreDynamicEntityObservationInfo();
    ret.mHandle = handle;
    return ret;
  }

  public CoreDynamicEntityObservation getObservation() {
    return CoreDynamicEntityObservation.createCoreDynamicEntityObservationFromHandle(nativeGetObservation(getHandle()));
  }
  private static native long nativeGetObservation(long handle);
}
