/*
 * Wraps a native observation handle and exposes it as a CoreGeoElement, together with its owning
 * entity and its numeric id. Attributes and geometry are fetched through native calls on each
 * request. Only the static factory makes instances, from a nonzero handle, and dispose destroys
 * the native object once.
 */
package com.sytenix.internal.jni;

public class CoreDynamicEntityObservation implements CoreGeoElement {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreDynamicEntityObservation() {
  }

  public static CoreDynamicEntityObservation createCoreDynamicEntityObservationFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDynamicEntityObservation ret = new CoreDynamicEntityObservation();
    ret.mHandle = handle;
    return ret;
  }

  public CoreDynamicEntity getDynamicEntity() {
    return CoreDynamicEntity.createCoreDynamicEntityFromHandle(nativeGetDynamicEntity(getHandle()));
  }
  private static native long nativeGetDynamicEntity(long handle);

  public long getObservationId() {
    return nativeGetObservationId(getHandle());
  }
  private static native long nativeGetObservationId(long handle);

  /**
   * The CoreGeoElement methods read from native code on every call; no Java field caches
   * attributes or geometry.
   */
  @Override
  public CoreDictionary getAttributes() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
  }
  private static native long nativeGetAttributes(long handle);

  @Override
  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }
  private static native long nativeGetGeometry(long handle);
}
