/*
 * Subclass of CoreLineOfSight that adds only a factory: it returns null for a zero handle and
 * otherwise adopts the handle.
 */
package com.sytenix.internal.jni;

public class CoreLocationLineOfSight extends CoreLineOfSight {
  protected CoreLocationLineOfSight() {
  }

  public static CoreLocationLineOfSight createCoreLocationLineOfSightFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLocationLineOfSight ret = new CoreLocationLineOfSight();
    ret.mHandle = handle;
    return ret;
  }

}
