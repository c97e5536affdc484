/*
 * Wraps a native sublayer source defined by a SQL query, with a list of object id field names. Its
 * getters return the query, workspace id, fields, geometry type, spatial reference and object id
 * names. Setters exist only for fields, geometry type and spatial reference. Instances are built
 * from an id, a query and an array of object id field names, or adopted from an existing handle.
 * Handle storage and disposal come from CoreSublayerSource.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreTableQuerySublayerSource extends CoreSublayerSource {
  private CoreTableQuerySublayerSource() {
  }

  /**
   * The private constructor runs the superclass constructor, so any handle it set is destroyed
   * before the given one is adopted. A zero handle returns null.
   */
  public static CoreTableQuerySublayerSource createCoreTableQuerySublayerSourceFromHandle(long handle) {
    CoreTableQuerySublayerSource ret = null;
    if (handle != 0) {
      ret = new CoreTableQuerySublayerSource();
      if(ret.mHandle != 0) {
        CoreSublayerSource.nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }

  private static native long nativeGetFields(long handle);
  public CoreVector getFields() {
    CoreVector ret = CoreVector.createCoreVectorFromHandle(nativeGetFields(getHandle()));
    return ret;
  }

  private static native int nativeGetGeometryType(long handle);
  public CoreGeometryType getGeometryType() {
    CoreGeometryType ret = CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
    return ret;
  }

  private static native long nativeGetObjectIdFieldNames(long handle);
  public CoreArray getObjectIdFieldNames() {
    // The names come back as a new CoreArray built by CoreArray.createFromHandle.
    CoreArray ret = CoreArray.createFromHandle(nativeGetObjectIdFieldNames(getHandle()));
    return ret;
  }

  private static native byte[] nativeGetSQLQuery(long handle);
  public String getSQLQuery() {
    // The returned bytes are decoded as UTF-8, and a null array gives a null query. The workspace
    // id getter works the same way.
    byte[] sQLQueryBytes = nativeGetSQLQuery(getHandle());
    String ret = null;
    if (sQLQueryBytes != null) {
      ret = new String(sQLQueryBytes, StandardCharsets.UTF_8);
    }
    return ret;
  }

  private static native long nativeGetSpatialReference(long handle);
  public CoreSpatialReference getSpatialReference() {
    CoreSpatialReference ret = CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
    return ret;
  }

  private static native byte[] nativeGetWorkspaceId(long handle);
  public String getWorkspaceId() {
    byte[] workspaceIdBytes = nativeGetWorkspaceId(getHandle());
    String ret = null;
    if (workspaceIdBytes != null) {
      ret = new String(workspaceIdBytes, StandardCharsets.UTF_8);
    }
    return ret;
  }

  private static native void nativeSetFields(long handle, long vector);
  public void setFields(CoreVector vector) {
    nativeSetFields(getHandle(), vector != null ? vector.getHandle() : 0);
  }

  private static native void nativeSetGeometryType(long handle, int type);
  public void setGeometryType(CoreGeometryType type) {
    // A null type throws NullPointerException from getValue() before the native call is made.
    nativeSetGeometryType(getHandle(), type.getValue());
  }

  private static native void nativeSetSpatialReference(long handle, long spatialReference);
  public void setSpatialReference(CoreSpatialReference spatialReference) {
    // A null spatial reference is forwarded as handle zero.
    nativeSetSpatialReference(getHandle(), spatialReference != null ? spatialReference.getHandle() : 0);
  }

  private static native long nativeCreateWithIdQueryAndObjectIdFieldNames(String id, String sqlQuery, long objectIdFieldNames);
  public CoreTableQuerySublayerSource(String id, String sqlQuery, CoreArray objectIdFieldNames) {
    // The id and the query are passed as Java strings. A null objectIdFieldNames array is passed
    // as handle zero.
    mHandle = nativeCreateWithIdQueryAndObjectIdFieldNames(id, sqlQuery, objectIdFieldNames != null ? objectIdFieldNames.getHandle() : 0);
  }

}
