/*
 * Wraps a native constraint violation handle. It gives the field group as a CoreFieldGroup wrapper
 * and the type as a CoreContingencyConstraintViolationType.
 */
package com.sytenix.internal.jni;

public class CoreContingencyConstraintViolation {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreContingencyConstraintViolation() {
  }

  public static CoreContingencyConstraintViolation createCoreContingencyConstraintViolationFromHandle(long handle) {
    if (handle == 0) return null;
    CoreContingencyConstraintViolation ret = new CoreContingencyConstraintViolation();
    ret.mHandle = handle;
    return ret;
  }

  public CoreFieldGroup getFieldGroup() {
    return CoreFieldGroup.createCoreFieldGroupFromHandle(nativeGetFieldGroup(getHandle()));
  }
  private static native long nativeGetFieldGroup(long handle);

  /**
   * The integer from native code passes through fromValue, which throws for anything other than 0
   * or 1.
   */
  public CoreContingencyConstraintViolationType getType() {
    return CoreContingencyConstraintViolationType.fromValue(nativeGetType(getHandle()));
  }
  private static native int nativeGetType(long handle);
}
