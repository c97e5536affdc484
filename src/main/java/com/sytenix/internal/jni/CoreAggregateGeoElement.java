/*
 * Wraps a native aggregate geo element behind a long handle, forwarding each accessor to a static
 * native method that takes that handle. Instances come only from the factory, which maps a zero
 * handle to null, and dispose releases the native object once and then zeroes the handle.
 */
package com.sytenix.internal.jni;

public class CoreAggregateGeoElement implements CoreGeoElement {
  /**
   * Native handle; the factory never stores zero, so zero here means the object has been disposed.
   */
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    // Clearing the handle after destroying makes a second dispose a no-op instead of freeing the
    // same native object twice.
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreAggregateGeoElement() {
  }

  public static CoreAggregateGeoElement createCoreAggregateGeoElementFromHandle(long handle) {
    if (handle == 0) return null;
    CoreAggregateGeoElement ret = new CoreAggregateGeoElement();
    ret.mHandle = handle;
    return ret;
  }

  public CoreDictionary getAttributes() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
  }
  private static native long nativeGetAttributes(long handle);

  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }
  private static native long nativeGetGeometry(long handle);

  public CoreTask getGeoElementsAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeGetGeoElementsAsync(getHandle()));
  }
  private static native long nativeGetGeoElementsAsync(long handle);

  public boolean isSelected() {
    return nativeIsSelected(getHandle());
  }
  private static native boolean nativeIsSelected(long handle);

  public void setSelected(boolean value) {
    nativeSetSelected(getHandle(), value);
  }
  private static native void nativeSetSelected(long handle, boolean value);
}
