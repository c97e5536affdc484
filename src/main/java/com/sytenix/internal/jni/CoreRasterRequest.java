/*
 * Read-only wrapper for a native raster request; the constructor is private, so instances come
 * only from an existing handle through the factory. It reports the request's offset as a long and
 * its length as an int.
 */
package com.sytenix.internal.jni;

public class CoreRasterRequest extends CoreRequest {

  public static CoreRasterRequest createCoreRasterRequestFromHandle(long coreRasterRequestHandle) {
    CoreRasterRequest instance = null;
    if (coreRasterRequestHandle != 0) {
      instance = new CoreRasterRequest();
      // Releases any handle left by the CoreRequest constructor before adopting the given one.
      if (instance.mHandle != 0) {
        CoreRequest.nativeDestroy(instance.mHandle);
      }
      instance.mHandle = coreRasterRequestHandle;
    }
    return instance;
  }

  private CoreRasterRequest() {
  }

  public int getLength() {
    return nativeGetLength(getHandle());
  }

  public long getOffset() {
    return nativeGetOffset(getHandle());
  }

  private static native int nativeGetLength(long handle);

  private static native long nativeGetOffset(long handle);
}
