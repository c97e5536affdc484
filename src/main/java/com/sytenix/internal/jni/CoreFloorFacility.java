/*
 * Wraps one native facility object by handle. String getters decode UTF-8 bytes from native code
 * and return null when none come back. Object getters wrap each returned handle through the
 * matching type's factory, so a 0 site handle becomes null through CoreFloorSite's factory, and
 * each call builds a new wrapper.
 */
package com.sytenix.internal.jni;

public class CoreFloorFacility implements CoreInstanceId {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * The guard keeps a second dispose, or one on a wrapper holding handle 0, from reaching
   * nativeDestroy.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFloorFacility() {
  }

  public static CoreFloorFacility createCoreFloorFacilityFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFloorFacility ret = new CoreFloorFacility();
    ret.mHandle = handle;
    return ret;
  }

  public String getFacilityId() {
    byte[] bytes = nativeGetFacilityId(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetFacilityId(long handle);

  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }
  private static native long nativeGetGeometry(long handle);

  public CoreArray getLevels() {
    return CoreArray.createCoreArrayFromHandle(nativeGetLevels(getHandle()));
  }
  private static native long nativeGetLevels(long handle);

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetName(long handle);

  public CoreFloorSite getSite() {
    return CoreFloorSite.createCoreFloorSiteFromHandle(nativeGetSite(getHandle()));
  }
  private static native long nativeGetSite(long handle);

  /**
   * Forwards the wrapped handle; the returned id comes from native code rather than from the
   * handle value itself.
   */
  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
}
