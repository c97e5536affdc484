/*
 * Holds a native constraint-violation handle with no public constructor; the factory maps 0 to
 * null, and dispose releases a non-zero handle and then zeroes it.
 */
package com.sytenix.internal.jni;

public class CoreRelationshipConstraintViolation {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreRelationshipConstraintViolation() {
  }

  public static CoreRelationshipConstraintViolation createCoreRelationshipConstraintViolationFromHandle(long handle) {
    if (handle == 0) return null;
    CoreRelationshipConstraintViolation ret = new CoreRelationshipConstraintViolation();
    ret.mHandle = handle;
    return ret;
  }

}
