/*
 * Query filter for dynamic entities held natively. Unlike most wrappers here, it has a public
 * constructor that creates an empty native object, which callers fill with geometry, spatial
 * relationship and where clause through setters. Track ids come back as a CoreVector. Getters wrap
 * or decode what native code returns, and setGeometry passes 0 for null.
 */
package com.sytenix.internal.jni;

public class CoreDynamicEntityQueryParameters {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  public CoreDynamicEntityQueryParameters() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreDynamicEntityQueryParameters createCoreDynamicEntityQueryParametersFromHandle(long handle) {
    if (handle == 0) return null;
    // The public constructor has already allocated a native object, so that object is destroyed
    // before the given handle is adopted; otherwise it would stay allocated with nothing left to
    // free it.
    CoreDynamicEntityQueryParameters ret = new CoreDynamicEntityQueryParameters();
    if (ret.mHandle != 0) CoreDynamicEntityQueryParameters.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }
  private static native long nativeGetGeometry(long handle);

  public void setGeometry(CoreGeometry value) {
    nativeSetGeometry(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetGeometry(long handle, long value);

  public CoreSpatialRelationship getSpatialRelationship() {
    return CoreSpatialRelationship.fromValue(nativeGetSpatialRelationship(getHandle()));
  }
  private static native int nativeGetSpatialRelationship(long handle);

  public void setSpatialRelationship(CoreSpatialRelationship value) {
    // The value must not be null: getValue is called on it, so null throws NullPointerException
    // before any native call.
    nativeSetSpatialRelationship(getHandle(), value.getValue());
  }
  private static native void nativeSetSpatialRelationship(long handle, int value);

  public CoreVector getTrackIds() {
    return CoreVector.createCoreVectorFromHandle(nativeGetTrackIds(getHandle()));
  }
  private static native long nativeGetTrackIds(long handle);

  public String getWhereClause() {
    byte[] bytes = nativeGetWhereClause(getHandle());
    // The where clause arrives as UTF-8 bytes and is decoded here; a null array gives null.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetWhereClause(long handle);

  public void setWhereClause(String value) {
    // The Java String is passed as is; no UTF-8 conversion is done here, unlike in the getter.
    nativeSetWhereClause(getHandle(), value);
  }
  private static native void nativeSetWhereClause(long handle, String value);
}
