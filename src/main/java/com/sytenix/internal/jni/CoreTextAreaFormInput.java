/*
 * Read-only wrapper over a native text-area form input. It returns the minimum and maximum lengths
 * as longs through the handle inherited from CoreFormInput.
 */
package com.sytenix.internal.jni;

public class CoreTextAreaFormInput extends CoreFormInput {
  private CoreTextAreaFormInput() {
  }

  /**
   * Frees any handle set during superclass construction through CoreFormInput.nativeDestroy before
   * adopting the given one. A zero handle gives null.
   */
  public static CoreTextAreaFormInput createCoreTextAreaFormInputFromHandle(long handle) {
    CoreTextAreaFormInput ret = null;
    if (handle != 0) {
      ret = new CoreTextAreaFormInput();
      if(ret.mHandle != 0) {
        CoreFormInput.nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }

  private static native long nativeGetMaxLength(long handle);
  public long getMaxLength() {
    long ret = nativeGetMaxLength(getHandle());
    return ret;
  }

  private static native long nativeGetMinLength(long handle);
  public long getMinLength() {
    long ret = nativeGetMinLength(getHandle());
    return ret;
  }

}
