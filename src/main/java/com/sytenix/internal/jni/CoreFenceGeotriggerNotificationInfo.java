/*
 * Subtype of CoreGeotriggerNotificationInfo with only a factory, which stores a nonzero handle in
 * the inherited field and returns null for zero.
 */
package com.sytenix.internal.jni;

public class CoreFenceGeotriggerNotificationInfo extends CoreGeotriggerNotificationInfo {
  protected CoreFenceGeotriggerNotificationInfo() {
  }

  public static CoreFenceGeotriggerNotificationInfo createCoreFenceGeotriggerNotificationInfoFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFenceGeotriggerNotificationInfo ret = new CoreFenceGeotriggerNotificationInfo();
    ret.mHandle = handle;
    return ret;
  }

}
