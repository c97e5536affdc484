/*
 * Wraps a native barcode scanner form input, whose handle field comes from the parent class, and
 * reads its minimum and maximum lengths from native code as Java longs.
 */
package com.sytenix.internal.jni;

public class CoreBarcodeScannerFormInput extends CoreFormInput {
  protected CoreBarcodeScannerFormInput() {
  }

  public static CoreBarcodeScannerFormInput createCoreBarcodeScannerFormInputFromHandle(long handle) {
    if (handle == 0) return null;
    CoreBarcodeScannerFormInput ret = new CoreBarcodeScannerFormInput();
    ret.mHandle = handle;
    return ret;
  }

  public long getMaxLength() {
    return nativeGetMaxLength(getHandle());
  }
  private static native long nativeGetMaxLength(long handle);

  public long getMinLength() {
    return nativeGetMinLength(getHandle());
  }
  private static native long nativeGetMinLength(long handle);
}
