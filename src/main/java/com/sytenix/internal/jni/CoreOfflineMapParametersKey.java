/*
 * Identifies a source of offline map parameters, created from a layer, a service feature table or
 * a utility network through a separate native create call for each. A key can be cloned into a new
 * wrapper, hashed, and queried for its service URL, parameters type and instance id. The dispose
 * method frees the native object once and then zeroes the handle.
 */
package com.sytenix.internal.jni;

public class CoreOfflineMapParametersKey implements CoreInstanceId {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreOfflineMapParametersKey() {
  }

  public CoreOfflineMapParametersKey(CoreLayer arg0) {
    // A null layer is sent to native as handle 0; the two other constructors treat null arguments
    // the same way.
    mHandle = nativeCreateWithLayer((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native long nativeCreateWithLayer(long arg0);

  public CoreOfflineMapParametersKey(CoreServiceFeatureTable arg0) {
    mHandle = nativeCreateWithServiceFeatureTable((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native long nativeCreateWithServiceFeatureTable(long arg0);

  public CoreOfflineMapParametersKey(CoreUtilityNetwork arg0) {
    mHandle = nativeCreateWithUtilityNetwork((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native long nativeCreateWithUtilityNetwork(long arg0);

  public static CoreOfflineMapParametersKey createCoreOfflineMapParametersKeyFromHandle(long handle) {
    if (handle == 0) return null;
    CoreOfflineMapParametersKey ret = new CoreOfflineMapParametersKey();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * This does not use Object.clone; it wraps whatever handle nativeClone returns, and a zero
   * handle yields null.
   */
  public CoreOfflineMapParametersKey clone() {
    return CoreOfflineMapParametersKey.createCoreOfflineMapParametersKeyFromHandle(nativeClone(getHandle()));
  }
  private static native long nativeClone(long handle);

  /**
   * The hash is a long computed by native from this key's handle, not from Java fields.
   */
  public long hash() {
    return nativeHash(getHandle());
  }
  private static native long nativeHash(long handle);

  public String getServiceURL() {
    byte[] bytes = nativeGetServiceURL(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetServiceURL(long handle);

  public CoreOfflineMapParametersType getType() {
    // Codes 0 to 3 map to the enum values; any other code throws UnsupportedOperationException.
    return CoreOfflineMapParametersType.fromValue(nativeGetType(getHandle()));
  }
  private static native int nativeGetType(long handle);

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
}
