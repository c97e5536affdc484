/*
 * Wraps a native credential by handle, with an instance id for CoreInstanceId and a round trip
 * through JSON text. toJSON decodes native UTF-8 bytes, and fromJSON builds a new wrapper from a
 * parsed handle.
 */
package com.sytenix.internal.jni;

public class CoreArcGISCredential implements CoreInstanceId {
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

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);

  public String toJSON() {
    byte[] bytes = nativeToJSON(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeToJSON(long handle);

  /**
   * When native parsing yields handle 0 the factory returns null, so callers must check the result
   * before using it.
   */
  public static CoreArcGISCredential fromJSON(String json) {
    return createCoreArcGISCredentialFromHandle(nativeFromJSON(json));
  }
  private static native long nativeFromJSON(String json);
}
