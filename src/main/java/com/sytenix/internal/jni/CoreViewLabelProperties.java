/*
 * Wraps native label properties, either created fresh with nativeCreate or adopted from a given
 * handle.
 */
package com.sytenix.internal.jni;

public class CoreViewLabelProperties {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  public CoreViewLabelProperties() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreViewLabelProperties createCoreViewLabelPropertiesFromHandle(long handle) {
    if (handle == 0) return null;
    CoreViewLabelProperties ret = new CoreViewLabelProperties();
    // The public constructor has already created a native object. It is destroyed here so that
    // only the adopted handle remains.
    if (ret.mHandle != 0) CoreViewLabelProperties.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

}
