/*
 * Gives read-only access to a native part through its handle. The factory adopts a nonzero handle,
 * and each getter passes the handle to a static native and either returns the result or wraps it.
 * dispose, close or the finalizer can each start disposal, and an atomic flag lets only the first
 * of them release the helper reference and the handle. After disposal the handle reads 0, so any
 * later getter passes 0 to native.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A native read-only part: a sequence of segments.
 */
public class CoreImmutablePart implements Closeable {
  static {
    // Runs once when the class is loaded, before any native method in this class can be called.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  /**
   * When nonzero, it is released through JniHelper during disposal, before the handle is
   * destroyed.
   */
  protected long mWeakGlobalReferenceHelper;

  /**
   * Starts false, and the first compareAndSet turns it true, so teardown runs at most once for
   * each wrapper.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreImmutablePart() {
  }

  public static CoreImmutablePart createCoreImmutablePartFromHandle(long handle) {
    // A zero handle yields null rather than a wrapper that holds no native object.
    CoreImmutablePart ret = null;
    if (handle != 0) {
      ret = new CoreImmutablePart();
      ret.mHandle = handle;
    }
    return ret;
  }

  private void disposeInner() {
    // Example: close, then finalize. close sees false, sets the flag to true and tears down, and
    // finalize then sees true and does nothing, so nativeDestroy is reached only once for this
    // handle.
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
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreImmutablePart.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // Runs whether or not teardown threw, so the superclass finalizer is not skipped.
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public static native void nativeDestroy(long handle);

  public CorePoint getStartPoint() {
    return CorePoint.createCorePointFromHandle(nativeGetStartPoint(getHandle()));
  }
  private static native long nativeGetStartPoint(long handle);

  public CorePoint getEndPoint() {
    return CorePoint.createCorePointFromHandle(nativeGetEndPoint(getHandle()));
  }
  private static native long nativeGetEndPoint(long handle);

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }
  private static native long nativeGetSpatialReference(long handle);

  public boolean getHasCurves() {
    return nativeGetHasCurves(getHandle());
  }
  private static native boolean nativeGetHasCurves(long handle);

  public boolean isEmpty() {
    return nativeIsEmpty(getHandle());
  }
  private static native boolean nativeIsEmpty(long handle);

  public long getPointCount() {
    return nativeGetPointCount(getHandle());
  }
  private static native long nativeGetPointCount(long handle);

  /**
   * Indices are passed in as int, while counts and mapped indices come back as long.
   */
  public CorePoint getPoint(int pointIndex) {
    return CorePoint.createCorePointFromHandle(nativeGetPoint(getHandle(), pointIndex));
  }
  private static native long nativeGetPoint(long handle, int pointIndex);

  public long getSegmentCount() {
    return nativeGetSegmentCount(getHandle());
  }
  private static native long nativeGetSegmentCount(long handle);

  public CoreSegment getSegment(int segmentIndex) {
    // The segment wrapper comes from the general CoreSegment factory rather than from a factory
    // specific to one class.
    return CoreSegment.createFromHandle(nativeGetSegment(getHandle(), segmentIndex));
  }
  private static native long nativeGetSegment(long handle, int segmentIndex);

  public long getSegmentIndexFromStartPointIndex(int pointIndex) {
    return nativeGetSegmentIndexFromStartPointIndex(getHandle(), pointIndex);
  }
  private static native long nativeGetSegmentIndexFromStartPointIndex(long handle, int pointIndex);

  public long getSegmentIndexFromEndPointIndex(int pointIndex) {
    return nativeGetSegmentIndexFromEndPointIndex(getHandle(), pointIndex);
  }
  private static native long nativeGetSegmentIndexFromEndPointIndex(long handle, int pointIndex);

  public long getStartPointIndexFromSegmentIndex(int segmentIndex) {
    return nativeGetStartPointIndexFromSegmentIndex(getHandle(), segmentIndex);
  }
  private static native long nativeGetStartPointIndexFromSegmentIndex(long handle, int segmentIndex);

  public long getEndPointIndexFromSegmentIndex(int segmentIndex) {
    return nativeGetEndPointIndexFromSegmentIndex(getHandle(), segmentIndex);
  }
  private static native long nativeGetEndPointIndexFromSegmentIndex(long handle, int segmentIndex);
}
