/*
 * Wraps a native display filter definition that reports its kind through getObjectType; dispose
 * frees the handle once.
 */
package com.sytenix.internal.jni;

public class CoreDisplayFilterDefinition {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreDisplayFilterDefinition() {
  }

  public static CoreDisplayFilterDefinition createCoreDisplayFilterDefinitionFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDisplayFilterDefinition ret = new CoreDisplayFilterDefinition();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * Decodes the native type code; codes other than 0, 1 and 2 throw in fromValue.
   */
  public CoreDisplayFilterDefinitionType getObjectType() {
    return CoreDisplayFilterDefinitionType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);
}
