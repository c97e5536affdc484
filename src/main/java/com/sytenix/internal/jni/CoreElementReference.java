/*
 * Wraps a native reference slot through a handle: getValue reads the element it holds and setValue
 * replaces it, both by handle, until dispose releases the slot.
 */
package com.sytenix.internal.jni;

public class CoreElementReference {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Zeroing the handle makes a second dispose a no-op; calls made after dispose pass 0 to native
   * code.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreElementReference() {
  }

  public static CoreElementReference createCoreElementReferenceFromHandle(long handle) {
    if (handle == 0) return null;
    CoreElementReference ret = new CoreElementReference();
    ret.mHandle = handle;
    return ret;
  }

  public CoreElement getValue() {
    return CoreElement.createCoreElementFromHandle(nativeGetValue(getHandle()));
  }
  private static native long nativeGetValue(long handle);

  public void setValue(CoreElement value) {
    // A null value is sent as handle 0.
    nativeSetValue(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetValue(long handle, long value);
}
