/*
 * Wraps a native related-feature query result: a feature, the related table and relationship info,
 * plus the feature-set view of fields, geometry type, spatial reference and an iterator. Each
 * getter forwards mHandle to a native call and wraps whatever handle comes back in a new Java
 * object. The handle is freed once, by close, dispose or finalization, guarded by mDisposed.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRelatedFeatureQueryResult implements Closeable, CoreFeatureSet {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mWeakGlobalReferenceHelper;
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public static CoreRelatedFeatureQueryResult createCoreRelatedFeatureQueryResultFromHandle(
      long coreRelatedFeatureQueryResultHandle) {
    CoreRelatedFeatureQueryResult instance = null;
    // A zero handle yields null, so callers must check before use.
    if (coreRelatedFeatureQueryResultHandle != 0) {
      instance = new CoreRelatedFeatureQueryResult();
      if (instance.mHandle != 0) {
        nativeDestroy(instance.mHandle);
      }
      instance.mHandle = coreRelatedFeatureQueryResultHandle;
    }
    return instance;
  }

  private void disposeInner() {
    // Only the first caller gets through; later calls and finalization find the flag set and skip
    // nativeDestroy.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // After this, every getter passes 0 to native code.
      mHandle = 0;
    }
  }

  public CoreRelatedFeatureQueryResult() {
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception exception) {
      // Only Exceptions are caught and printed; super.finalize runs regardless.
      System.err.println(
          "Error - exception thrown in finalizer of CoreRelatedFeatureQueryResult.\n" + exception.getMessage());
      exception.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public CoreArcGISFeature getFeature() {
    // Each call returns a new wrapper around the handle native code gives back.
    return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(nativeGetFeature(getHandle()));
  }

  public CoreArray getFields() {
    return CoreArray.createFromHandle(nativeGetFields(getHandle()));
  }

  public CoreGeometryType getGeometryType() {
    return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean getIsTransferLimitExceeded() {
    return nativeGetIsTransferLimitExceeded(getHandle());
  }

  public CoreArcGISFeatureTable getRelatedTable() {
    // The cast needs the table wrapper to be a CoreArcGISFeatureTable; any other CoreFeatureTable
    // subtype raises ClassCastException, while a null result casts to null.
    return (CoreArcGISFeatureTable) CoreFeatureTable
        .createFromHandle(nativeGetRelatedTable(getHandle()));
  }

  public CoreRelationshipInfo getRelationshipInfo() {
    return CoreRelationshipInfo
        .createCoreRelationshipInfoFromHandle(nativeGetRelationshipInfo(getHandle()));
  }

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference
        .createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }

  public CoreIterator iterator() {
    // Each call makes a fresh native call and yields a new CoreIterator wrapper.
    return CoreIterator.createCoreIteratorFromHandle(nativeIterator(getHandle()));
  }

  private static native long nativeGetFeature(long handle);

  private static native long nativeGetFields(long handle);

  private static native int nativeGetGeometryType(long handle);

  private static native boolean nativeGetIsTransferLimitExceeded(long handle);

  private static native long nativeGetRelatedTable(long handle);

  private static native long nativeGetRelationshipInfo(long handle);

  private static native long nativeGetSpatialReference(long handle);

  private static native long nativeIterator(long handle);

  public static native void nativeDestroy(long handle);
}
