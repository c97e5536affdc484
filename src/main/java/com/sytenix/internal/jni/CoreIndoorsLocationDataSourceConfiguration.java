/*
 * Holds the handle of a native data source configuration. It is adopted only through the factory,
 * which maps handle 0 to null. dispose zeroes the handle, so a second dispose skips nativeDestroy.
 */
package com.sytenix.internal.jni;

public class CoreIndoorsLocationDataSourceConfiguration {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreIndoorsLocationDataSourceConfiguration() {
  }

  public static CoreIndoorsLocationDataSourceConfiguration createCoreIndoorsLocationDataSourceConfigurationFromHandle(long handle) {
    if (handle == 0) return null;
    CoreIndoorsLocationDataSourceConfiguration ret = new CoreIndoorsLocationDataSourceConfiguration();
    ret.mHandle = handle;
    return ret;
  }

}
