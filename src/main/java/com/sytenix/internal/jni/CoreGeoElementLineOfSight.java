package com.sytenix.internal.jni;

/**
 * Adds only a factory, which stores an adopted native handle in the field inherited from
 * CoreLineOfSight and returns null for a zero handle.
 */
public class CoreGeoElementLineOfSight extends CoreLineOfSight {
  protected CoreGeoElementLineOfSight() {
  }

  public static CoreGeoElementLineOfSight createCoreGeoElementLineOfSightFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeoElementLineOfSight ret = new CoreGeoElementLineOfSight();
    ret.mHandle = handle;
    return ret;
  }

}
