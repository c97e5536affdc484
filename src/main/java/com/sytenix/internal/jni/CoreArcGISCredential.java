package com.sytenix.internal.jni;

public class CoreArcGISCredential {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreArcGISCredential() {
  }

  public static CoreArcGISCredential createCoreArcGISCredentialFromHandle(long handle) {
    if (handle == 0) return null;
    CoreArcGISCredential ret = new CoreArcGISCredential();
    ret.mHandle = handle;
    return ret;
  }

}
