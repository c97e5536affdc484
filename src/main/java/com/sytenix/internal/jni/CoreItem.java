package com.sytenix.internal.jni;

public class CoreItem {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreItem() {
  }

  public static CoreItem createCoreItemFromHandle(long handle) {
    if (handle == 0) return null;
    CoreItem ret = new CoreItem();
    ret.mHandle = handle;
    return ret;
  }

  public CoreEnvelope getExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
  }
  private static native long nativeGetExtent(long handle);

  public void setExtent(CoreEnvelope value) {
    nativeSetExtent(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetExtent(long handle, long value);
}
