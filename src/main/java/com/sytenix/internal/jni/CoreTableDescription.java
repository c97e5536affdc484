/*
 * Describes a table for native code: its name, field descriptions, geometry type, spatial
 * reference, and whether it has attachments, M values and Z values. Each getter and setter
 * forwards the handle to a matching static native method. Enums travel as their int values, names
 * come back as UTF-8 bytes, and wrapper arguments are passed as their handles. Two named
 * constructors allocate the native object, while the no-argument one leaves the handle at zero for
 * createCoreTableDescriptionFromHandle to fill. Disposal frees the handle once and zeroes it.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTableDescription implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }
  protected long mHandle;
  protected long mWeakGlobalReferenceHelper;
  public static native void nativeDestroy(long handle);
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Allocates nothing, so the handle stays zero until a handle is adopted.
   */
  public CoreTableDescription() {
  }

  public static CoreTableDescription createCoreTableDescriptionFromHandle(long handle) {
    CoreTableDescription ret = null;
    if (handle != 0) {
      ret = new CoreTableDescription();
      // Because the no-argument constructor leaves the handle at zero, this destroy never runs
      // here. A zero input handle returns null.
      if(ret.mHandle != 0) {
        CoreTableDescription.nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreTableDescription.\n"+ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetFieldDescriptions(long handle);
  public CoreVector getFieldDescriptions() {
    // Each call builds a fresh CoreVector wrapper around the handle returned by native code.
    CoreVector ret = CoreVector.createCoreVectorFromHandle(nativeGetFieldDescriptions(getHandle()));
    return ret;
  }

  private static native int nativeGetGeometryType(long handle);
  public CoreGeometryType getGeometryType() {
    CoreGeometryType ret = CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
    return ret;
  }

  public long getHandle() {
    return mHandle;
  }

  private static native boolean nativeGetHasAttachments(long handle);
  public boolean getHasAttachments() {
    boolean ret = nativeGetHasAttachments(getHandle());
    return ret;
  }

  private static native boolean nativeGetHasM(long handle);
  public boolean getHasM() {
    boolean ret = nativeGetHasM(getHandle());
    return ret;
  }

  private static native boolean nativeGetHasZ(long handle);
  public boolean getHasZ() {
    boolean ret = nativeGetHasZ(getHandle());
    return ret;
  }

  private static native long nativeGetSpatialReference(long handle);
  public CoreSpatialReference getSpatialReference() {
    // Like the field getter, each call builds a new CoreSpatialReference wrapper around the
    // returned handle.
    CoreSpatialReference ret = CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
    return ret;
  }

  private static native byte[] nativeGetTableName(long handle);
  public String getTableName() {
    byte[] tableNameBytes = nativeGetTableName(getHandle());
    String ret = null;
    // The bytes are decoded as UTF-8, and a null array gives a null name.
    if (tableNameBytes != null) {
      ret = new String(tableNameBytes, StandardCharsets.UTF_8);
    }
    return ret;
  }

  private static native void nativeSetFieldDescriptions(long handle, long vector);
  public void setFieldDescriptions(CoreVector vector) {
    // A null vector is sent as handle zero, so the null value reaches native code instead of
    // raising a Java exception here.
    nativeSetFieldDescriptions(getHandle(), vector != null ? vector.getHandle() : 0);
  }

  private static native void nativeSetGeometryType(long handle, int geometryType);
  public void setGeometryType(CoreGeometryType geometryType) {
    // A null geometry type throws NullPointerException from getValue() before the native call is
    // made.
    nativeSetGeometryType(getHandle(), geometryType.getValue());
  }

  private static native void nativeSetHasAttachments(long handle, boolean hasAttachments);
  public void setHasAttachments(boolean hasAttachments) {
    nativeSetHasAttachments(getHandle(), hasAttachments);
  }

  private static native void nativeSetHasM(long handle, boolean HasMValues);
  public void setHasM(boolean HasMValues) {
    nativeSetHasM(getHandle(), HasMValues);
  }

  private static native void nativeSetHasZ(long handle, boolean HasZValues);
  public void setHasZ(boolean HasZValues) {
    nativeSetHasZ(getHandle(), HasZValues);
  }

  private static native void nativeSetSpatialReference(long handle, long spatialReference);
  public void setSpatialReference(CoreSpatialReference spatialReference) {
    // A null spatial reference is forwarded as handle zero.
    nativeSetSpatialReference(getHandle(), spatialReference != null ? spatialReference.getHandle() : 0);
  }

  private static native void nativeSetTableName(long handle, String name);
  public void setTableName(String name) {
    // The getter receives UTF-8 bytes, but this setter passes the name as a Java String.
    nativeSetTableName(getHandle(), name);
  }

  private static native long nativeCreateSpatialWithName(String name, long spatialReference, int geometryType);
  public CoreTableDescription(String name, CoreSpatialReference spatialReference, CoreGeometryType geometryType) {
    // Allocates a spatial table description. A null spatial reference is passed as handle zero,
    // while a null geometry type throws before any native object is allocated.
    mHandle = nativeCreateSpatialWithName(name, spatialReference != null ? spatialReference.getHandle() : 0, geometryType.getValue());
  }

  private static native long nativeCreateWithName(String name);
  public CoreTableDescription(String name) {
    // Allocates a native description from the name alone. The other properties can then be changed
    // through the setters.
    mHandle = nativeCreateWithName(name);
  }

}
