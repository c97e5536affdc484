/*
 * Wraps a native geometry builder behind a handle: each accessor passes the stored handle to a
 * static native method. createFromHandle reads the native object type to choose the matching
 * builder subclass. Teardown runs once, whether reached through close, dispose or the finalizer,
 * all of which funnel into disposeInner and leave the handle at 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base of the native geometry builders. createFromHandle gives the subclass of the native
 * object type.
 */
public class CoreGeometryBuilder implements Closeable {
  static {
    // Runs when the class is initialized, which happens before any static native method here can
    // be invoked.
    ArcGISEnvironment.initialize();
  }

  /**
   * Native object address; 0 once disposed, and accessors pass it to native code without checking.
   */
  protected long mHandle;

  /**
   * JNI helper value, 0 when absent; disposeInner releases it before destroying the native object.
   */
  protected long mWeakGlobalReferenceHelper;

  /**
   * Becomes true on the first disposal, so teardown runs at most once across dispose, close and
   * finalize.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGeometryBuilder() {
  }

  /**
   * Returns null for handle 0, otherwise the wrapper subclass that matches the native object
   * type; a type without a wrapper throws UnsupportedOperationException.
   */
  public static CoreGeometryBuilder createFromHandle(long handle) {
    if (handle == 0) {
      return null;
    }
    // A code the enum lacks makes fromValue throw before the switch; UNKNOWN (-1) passes fromValue
    // and reaches the default branch. Example: native code 2 maps to POLYLINEBUILDER and yields a
    // CorePolylineBuilder.
    CoreGeometryBuilderType objectType = CoreGeometryBuilderType.fromValue(nativeGetObjectType(handle));
    switch (objectType) {
      case ENVELOPEBUILDER:
        return CoreEnvelopeBuilder.createCoreEnvelopeBuilderFromHandle(handle);
      case POINTBUILDER:
        return CorePointBuilder.createCorePointBuilderFromHandle(handle);
      case MULTIPOINTBUILDER:
        return CoreMultipointBuilder.createCoreMultipointBuilderFromHandle(handle);
      case POLYGONBUILDER:
        return CorePolygonBuilder.createCorePolygonBuilderFromHandle(handle);
      case POLYLINEBUILDER:
        return CorePolylineBuilder.createCorePolylineBuilderFromHandle(handle);
      default:
        throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType);
    }
  }

  public CoreGeometryBuilderType getObjectType() {
    return CoreGeometryBuilderType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);

  private void disposeInner() {
    // compareAndSet lets only the first caller through, so dispose followed by the finalizer
    // cannot free the native object twice.
    if (mDisposed.compareAndSet(false, true)) {
      if (mWeakGlobalReferenceHelper != 0) {
        JniHelper.destroyWeakGlobalReferenceHelper(mWeakGlobalReferenceHelper);
        mWeakGlobalReferenceHelper = 0;
      }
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
    // Exceptions from teardown are caught and printed, not propagated; the finally block calls
    // super.finalize either way.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeometryBuilder.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public static native void nativeDestroy(long handle);

  public boolean getHasZ() {
    return nativeGetHasZ(getHandle());
  }
  private static native boolean nativeGetHasZ(long handle);

  public void replaceGeometry(CoreGeometry geometry) {
    nativeReplaceGeometry(getHandle(), (geometry != null ? geometry.getHandle() : 0));
  }
  private static native void nativeReplaceGeometry(long handle, long geometry);

  public CoreGeometry toGeometry() {
    return CoreGeometry.createFromHandle(nativeToGeometry(getHandle()));
  }
  private static native long nativeToGeometry(long handle);
}
