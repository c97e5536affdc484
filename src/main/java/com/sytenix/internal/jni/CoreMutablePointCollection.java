/*
 * Wraps a native mutable collection of points through a long handle, and each instance method
 * passes that handle to a matching static native function. Points are read by index or located
 * with indexOf. They are added by coordinates, inserted or replaced by index, or copied in bulk
 * from another mutable or immutable collection. Creation, adoption and one-time disposal follow
 * the same steps as the part collection: the constructor or factory sets the handle, and close,
 * dispose or the finalizer releases it. After disposal the handle reads zero.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The native changeable points of a multipoint builder.
 */
public class CoreMutablePointCollection implements Closeable {
  static {
    // Runs the shared environment initialization when the class loads, before any native method
    // here is used.
    ArcGISEnvironment.initialize();
  }

  /**
   * Address of the native point collection; zero means none was created or it has been disposed.
   */
  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  /**
   * Makes disposal idempotent: only the caller whose compareAndSet succeeds releases the native
   * resources.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreMutablePointCollection() {
  }

  /**
   * Returns null for a zero handle. Otherwise it adopts the handle, which this wrapper then owns
   * and destroys on dispose.
   */
  public static CoreMutablePointCollection createCoreMutablePointCollectionFromHandle(long handle) {
    CoreMutablePointCollection ret = null;
    if (handle != 0) {
      ret = new CoreMutablePointCollection();
      ret.mHandle = handle;
    }
    return ret;
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (mWeakGlobalReferenceHelper != 0) {
        JniHelper.destroyWeakGlobalReferenceHelper(mWeakGlobalReferenceHelper);
        mWeakGlobalReferenceHelper = 0;
      }
      // Avoids a native destroy call when creation returned zero.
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
    // Keeps a disposal exception from leaving the finalizer by printing it, and the finally block
    // always chains to the superclass finalizer.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreMutablePointCollection.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public static native void nativeDestroy(long handle);

  /**
   * A null spatial reference is sent to native creation as 0.
   */
  public CoreMutablePointCollection(CoreSpatialReference spatialReference) {
    mHandle = nativeCreate((spatialReference != null ? spatialReference.getHandle() : 0));
  }
  private static native long nativeCreate(long spatialReference);

  public long getSize() {
    return nativeGetSize(getHandle());
  }
  private static native long nativeGetSize(long handle);

  public boolean isEmpty() {
    return nativeIsEmpty(getHandle());
  }
  private static native boolean nativeIsEmpty(long handle);

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }
  private static native long nativeGetSpatialReference(long handle);

  /**
   * A zero handle returned by native code becomes null through the point factory.
   */
  public CorePoint getPoint(int index) {
    return CorePoint.createCorePointFromHandle(nativeGetPoint(getHandle(), index));
  }
  private static native long nativeGetPoint(long handle, int index);

  /**
   * A null point is sent as handle 0, and the native side does the search.
   */
  public long indexOf(CorePoint point) {
    return nativeIndexOf(getHandle(), (point != null ? point.getHandle() : 0));
  }
  private static native long nativeIndexOf(long handle, long point);

  /**
   * Adds a point from coordinates alone, with no CorePoint wrapper to build; addPointXYZ does the
   * same and also passes z.
   */
  public void addPointXY(double x, double y) {
    nativeAddPointXY(getHandle(), x, y);
  }
  private static native void nativeAddPointXY(long handle, double x, double y);

  public void addPointXYZ(double x, double y, double z) {
    nativeAddPointXYZ(getHandle(), x, y, z);
  }
  private static native void nativeAddPointXYZ(long handle, double x, double y, double z);

  /**
   * Copies points from another mutable collection's handle; null is sent as 0.
   */
  public void addPoints(CoreMutablePointCollection points) {
    nativeAddPoints(getHandle(), (points != null ? points.getHandle() : 0));
  }
  private static native void nativeAddPoints(long handle, long points);

  /**
   * Same as addPoints, but the source is an immutable collection.
   */
  public void addPointsFromImmutable(CoreImmutablePointCollection points) {
    nativeAddPointsFromImmutable(getHandle(), (points != null ? points.getHandle() : 0));
  }
  private static native void nativeAddPointsFromImmutable(long handle, long points);

  /**
   * The three insert variants differ only in what they pass: a point handle (0 for null), x and y,
   * or x, y and z.
   */
  public void insertPoint(int index, CorePoint point) {
    nativeInsertPoint(getHandle(), index, (point != null ? point.getHandle() : 0));
  }
  private static native void nativeInsertPoint(long handle, int index, long point);

  public void insertPointXY(int index, double x, double y) {
    nativeInsertPointXY(getHandle(), index, x, y);
  }
  private static native void nativeInsertPointXY(long handle, int index, double x, double y);

  public void insertPointXYZ(int index, double x, double y, double z) {
    nativeInsertPointXYZ(getHandle(), index, x, y, z);
  }
  private static native void nativeInsertPointXYZ(long handle, int index, double x, double y, double z);

  /**
   * Replaces the point at the index; a null point is sent as 0.
   */
  public void setPoint(int index, CorePoint point) {
    nativeSetPoint(getHandle(), index, (point != null ? point.getHandle() : 0));
  }
  private static native void nativeSetPoint(long handle, int index, long point);

  public void removePoint(int index) {
    nativeRemovePoint(getHandle(), index);
  }
  private static native void nativeRemovePoint(long handle, int index);

  /**
   * Empties the native collection; the wrapper and its handle stay usable.
   */
  public void removeAll() {
    nativeRemoveAll(getHandle());
  }
  private static native void nativeRemoveAll(long handle);
}
