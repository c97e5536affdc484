/*
 * Wraps a native dynamic entity with an id, attributes, geometry and a history of observations. A
 * listener can be registered for changes to it. It also reports an instance id through
 * CoreInstanceId. Every read goes to native code with the stored handle, so values reflect native
 * state at call time.
 */
package com.sytenix.internal.jni;

public class CoreDynamicEntity implements CoreInstanceId {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreDynamicEntity() {
  }

  /**
   * The protected constructor leaves the handle 0, so the given handle is stored with no destroy
   * step.
   */
  public static CoreDynamicEntity createCoreDynamicEntityFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDynamicEntity ret = new CoreDynamicEntity();
    ret.mHandle = handle;
    return ret;
  }

  public CoreDictionary getAttributes() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
  }
  private static native long nativeGetAttributes(long handle);

  public long getEntityId() {
    // The id is returned as the raw long from native code, separate from the instance id below.
    return nativeGetEntityId(getHandle());
  }
  private static native long nativeGetEntityId(long handle);

  public CoreGeometry getGeometry() {
    // Geometry is wrapped through CoreGeometry.createFromHandle, unlike the other wrappers, which
    // use per-class factory names.
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }
  private static native long nativeGetGeometry(long handle);

  public CoreArray getObservations(int arg0) {
    // arg0 is passed to native code unchanged, with no range check; the returned handle is wrapped
    // as a CoreArray.
    return CoreArray.createCoreArrayFromHandle(nativeGetObservations(getHandle(), arg0));
  }
  private static native long nativeGetObservations(long handle, int arg0);

  public CoreDynamicEntityObservation getLatestObservation() {
    return CoreDynamicEntityObservation.createCoreDynamicEntityObservationFromHandle(nativeGetLatestObservation(getHandle()));
  }
  private static native long nativeGetLatestObservation(long handle);

  public void setDynamicEntityChangedEventCallback(CoreDynamicEntityChangedCallbackListener arg0) {
    // The listener is handed to native code as a plain Object reference; this class keeps no field
    // for it.
    nativeSetDynamicEntityChangedEventCallback(getHandle(), arg0);
  }
  private static native void nativeSetDynamicEntityChangedEventCallback(long handle, Object arg0);

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
}
