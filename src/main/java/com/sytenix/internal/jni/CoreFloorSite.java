/*
 * Wraps one native site object by handle, exposing its facilities as a CoreArray, its geometry,
 * and its name and id as Strings. String getters decode UTF-8 bytes from native code and return
 * null when native code returns none; object getters wrap each returned handle anew.
 */
package com.sytenix.internal.jni;

public class CoreFloorSite implements CoreInstanceId {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Zeroing the handle makes repeated dispose calls do nothing.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFloorSite() {
  }

  public static CoreFloorSite createCoreFloorSiteFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFloorSite ret = new CoreFloorSite();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * Each call fetches a fresh CoreArray wrapper from native code.
   */
  public CoreArray getFacilities() {
    return CoreArray.createCoreArrayFromHandle(nativeGetFacilities(getHandle()));
  }
  private static native long nativeGetFacilities(long handle);

  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }
  private static native long nativeGetGeometry(long handle);

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetName(long handle);

  public String getSiteId() {
    byte[] bytes = nativeGetSiteId(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetSiteId(long handle);

  /**
   * The instance id is read from native code, not derived from mHandle.
   */
  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
}
