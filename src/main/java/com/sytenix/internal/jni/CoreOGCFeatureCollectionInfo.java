/*
 * Wraps a native handle to a feature collection description and reads its collection id, title,
 * description, extent and instance id through static native calls keyed by that handle. The
 * protected constructor leaves the handle at zero, so wrappers are normally made by the static
 * factory, which returns null for a zero handle. Dispose frees the native object and then zeroes
 * the handle, so a second dispose does nothing.
 */
package com.sytenix.internal.jni;

public class CoreOGCFeatureCollectionInfo implements CoreInstanceId {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreOGCFeatureCollectionInfo() {
  }

  public static CoreOGCFeatureCollectionInfo createCoreOGCFeatureCollectionInfoFromHandle(long handle) {
    if (handle == 0) return null;
    CoreOGCFeatureCollectionInfo ret = new CoreOGCFeatureCollectionInfo();
    ret.mHandle = handle;
    return ret;
  }

  public String getCollectionId() {
    // Native string getters return UTF-8 bytes; a null array from native becomes a null String,
    // not an empty one.
    byte[] bytes = nativeGetCollectionId(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetCollectionId(long handle);

  public String getDescription() {
    byte[] bytes = nativeGetDescription(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetDescription(long handle);

  public CoreEnvelope getExtent() {
    // The extent goes through the envelope factory, so a zero handle from native yields null
    // rather than an empty envelope.
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
  }
  private static native long nativeGetExtent(long handle);

  public String getTitle() {
    byte[] bytes = nativeGetTitle(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetTitle(long handle);

  @Override
  public long getInstanceId() {
    // The instance id comes from native on each call and is not cached on the Java side.
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
}
