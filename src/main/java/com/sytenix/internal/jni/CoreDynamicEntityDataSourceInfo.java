/*
 * Wraps native metadata for a dynamic entity data source: description, entity id field name,
 * fields, full extent and spatial reference. The description, extent and spatial reference have
 * setters; the fields and the entity id field name are only read here. Objects are made from two
 * arbitrary objects or adopted from an existing handle.
 */
package com.sytenix.internal.jni;

public class CoreDynamicEntityDataSourceInfo {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  /**
   * Leaves the handle 0, so the handle factory can set it without creating or destroying a native
   * object.
   */
  protected CoreDynamicEntityDataSourceInfo() {
  }

  public CoreDynamicEntityDataSourceInfo(Object arg0, Object arg1) {
    // arg0 and arg1 are passed to native code as plain Objects, with no type or null check here;
    // the native result becomes the handle.
    mHandle = nativeCreate2(arg0, arg1);
  }
  private static native long nativeCreate2(Object arg0, Object arg1);

  public static CoreDynamicEntityDataSourceInfo createCoreDynamicEntityDataSourceInfoFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDynamicEntityDataSourceInfo ret = new CoreDynamicEntityDataSourceInfo();
    ret.mHandle = handle;
    return ret;
  }

  public String getDescription() {
    // UTF-8 bytes from native code are decoded; null returns null.
    byte[] bytes = nativeGetDescription(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetDescription(long handle);

  public void setDescription(String value) {
    // The setter sends a Java String, while the getter receives bytes.
    nativeSetDescription(getHandle(), value);
  }
  private static native void nativeSetDescription(long handle, String value);

  public String getEntityIdFieldName() {
    // Decoded the same way as the description, with null passed through as null.
    byte[] bytes = nativeGetEntityIdFieldName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetEntityIdFieldName(long handle);

  public CoreArray getFields() {
    // The fields collection is wrapped as a CoreArray from the handle returned at call time.
    return CoreArray.createCoreArrayFromHandle(nativeGetFields(getHandle()));
  }
  private static native long nativeGetFields(long handle);

  public CoreEnvelope getFullExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetFullExtent(getHandle()));
  }
  private static native long nativeGetFullExtent(long handle);

  public void setFullExtent(CoreEnvelope value) {
    // A null extent is sent as handle 0.
    nativeSetFullExtent(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetFullExtent(long handle, long value);

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }
  private static native long nativeGetSpatialReference(long handle);

  public void setSpatialReference(CoreSpatialReference value) {
    // A null spatial reference likewise becomes handle 0.
    nativeSetSpatialReference(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetSpatialReference(long handle, long value);
}
