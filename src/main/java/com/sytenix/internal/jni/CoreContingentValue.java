/*
 * Base wrapper for native contingent values that holds the handle its subclasses share.
 * getObjectType maps the native kind code through CoreContingentValueType, which throws for codes
 * outside 0 to 3. getInstanceId returns the native instance id as a long.
 */
package com.sytenix.internal.jni;

public class CoreContingentValue implements CoreInstanceId {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreContingentValue() {
  }

  /**
   * Always creates a base CoreContingentValue, whatever kind the native object is.
   */
  public static CoreContingentValue createCoreContingentValueFromHandle(long handle) {
    if (handle == 0) return null;
    CoreContingentValue ret = new CoreContingentValue();
    ret.mHandle = handle;
    return ret;
  }

  public CoreContingentValueType getObjectType() {
    return CoreContingentValueType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
}
