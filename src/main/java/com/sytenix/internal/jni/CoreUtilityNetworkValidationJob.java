/*
 * Adopts a native handle into a CoreJob subclass. The factory returns null for zero and otherwise
 * stores the handle in the inherited mHandle field.
 */
package com.sytenix.internal.jni;

public class CoreUtilityNetworkValidationJob extends CoreJob {
  protected CoreUtilityNetworkValidationJob() {
  }

  public static CoreUtilityNetworkValidationJob createCoreUtilityNetworkValidationJobFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUtilityNetworkValidationJob ret = new CoreUtilityNetworkValidationJob();
    ret.mHandle = handle;
    return ret;
  }
}
