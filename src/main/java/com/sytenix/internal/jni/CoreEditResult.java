/*
 * Read-only view of one native edit outcome: whether it completed with errors, the kind of object
 * and operation, its error, its global id and its object id. The enum getters convert native
 * integer codes with fromValue, so a code outside an enum's table throws
 * UnsupportedOperationException.
 */
package com.sytenix.internal.jni;

public class CoreEditResult {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreEditResult() {
  }

  public static CoreEditResult createCoreEditResultFromHandle(long handle) {
    if (handle == 0) return null;
    CoreEditResult ret = new CoreEditResult();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * Each getter reads the native object at call time; nothing is cached in Java fields.
   */
  public boolean getCompletedWithErrors() {
    return nativeGetCompletedWithErrors(getHandle());
  }
  private static native boolean nativeGetCompletedWithErrors(long handle);

  public CoreEditResultType getObjectType() {
    // For example, code 1 gives FEATUREEDITRESULT, and code 3 or above throws.
    return CoreEditResultType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);

  public CoreEditOperation getEditOperation() {
    return CoreEditOperation.fromValue(nativeGetEditOperation(getHandle()));
  }
  private static native int nativeGetEditOperation(long handle);

  public CoreError getError() {
    return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
  }
  private static native long nativeGetError(long handle);

  public String getGlobalId() {
    byte[] bytes = nativeGetGlobalId(getHandle());
    // The id arrives as UTF-8 bytes; a null array stays null.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetGlobalId(long handle);

  public long getObjectId() {
    return nativeGetObjectId(getHandle());
  }
  private static native long nativeGetObjectId(long handle);
}
