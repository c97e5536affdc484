/*
 * Editable native part of points and segments, owned through a handle and released by one disposal
 * routine shared by close, dispose and the finalizer. The static initializer sets up the
 * environment before any native method of the class can run. Point and segment editing, index
 * conversion and queries all forward to native code with the handle; object arguments go as their
 * handles, with null as zero, and results come back as new wrappers, null for handle zero.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A native changeable part: a sequence of segments.
 */
public class CoreMutablePart implements Closeable {
  static {
    // Runs once, when the class is first initialised, so environment setup comes before the first
    // native call from any instance or static method here.
    ArcGISEnvironment.initialize();
  }

  /**
   * Native object handle; zero means none, and disposeInner sets it to zero after destroying the
   * object.
   */
  protected long mHandle;

  /**
   * Native helper handle, released in disposeInner before the object itself; zero means there is
   * nothing to release.
   */
  protected long mWeakGlobalReferenceHelper;

  /**
   * Guards disposal so that only the first of repeated or concurrent calls, whether from dispose,
   * close or the finalizer, does the release work.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreMutablePart() {
  }

  /**
   * Wraps an existing handle: returns null for zero, and otherwise a new instance that will
   * destroy that handle on dispose, close or finalization.
   */
  public static CoreMutablePart createCoreMutablePartFromHandle(long handle) {
    CoreMutablePart ret = null;
    if (handle != 0) {
      ret = new CoreMutablePart();
      ret.mHandle = handle;
    }
    return ret;
  }

  private void disposeInner() {
    // compareAndSet flips the flag only once, so a second call, for example close after dispose,
    // skips everything and nativeDestroy never runs twice for the same instance.
    if (mDisposed.compareAndSet(false, true)) {
      // The helper is released first and its field is zeroed at once, so the field never keeps the
      // value of a released helper.
      if (mWeakGlobalReferenceHelper != 0) {
        JniHelper.destroyWeakGlobalReferenceHelper(mWeakGlobalReferenceHelper);
        mWeakGlobalReferenceHelper = 0;
      }
      // nativeDestroy is skipped for handle zero, for example an instance built by the protected
      // constructor and never given a handle.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // From here on getHandle returns zero, and later method calls send zero to native code.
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
      System.err.println("Error - exception thrown in finalizer of CoreMutablePart.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public static native void nativeDestroy(long handle);

  public CoreMutablePart(CoreSpatialReference spatialReference) {
    // Creates the native part in the given spatial reference; a null reference is sent as zero.
    mHandle = nativeCreate((spatialReference != null ? spatialReference.getHandle() : 0));
  }
  private static native long nativeCreate(long spatialReference);

  public CorePoint getStartPoint() {
    // Returns a new point wrapper on every call, or null when native code returns handle zero.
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
    // Counts come back as long while index parameters are int, so a count above Integer.MAX_VALUE
    // cannot be passed back directly as an index.
    return nativeGetPointCount(getHandle());
  }
  private static native long nativeGetPointCount(long handle);

  public CorePoint getPoint(int pointIndex) {
    return CorePoint.createCorePointFromHandle(nativeGetPoint(getHandle(), pointIndex));
  }
  private static native long nativeGetPoint(long handle, int pointIndex);

  public long getSegmentCount() {
    return nativeGetSegmentCount(getHandle());
  }
  private static native long nativeGetSegmentCount(long handle);

  public CoreSegment getSegment(int segmentIndex) {
    // Wraps the result with CoreSegment.createFromHandle rather than a type-named factory; its
    // handling of zero is defined there.
    return CoreSegment.createFromHandle(nativeGetSegment(getHandle(), segmentIndex));
  }
  private static native long nativeGetSegment(long handle, int segmentIndex);

  public long getSegmentIndexFromStartPointIndex(int pointIndex) {
    // All four index conversions are computed natively from the handle and the index; the Java
    // side does no arithmetic and no bounds check.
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

  public void addPoint(CorePoint point) {
    // A null point is sent as handle zero.
    nativeAddPoint(getHandle(), (point != null ? point.getHandle() : 0));
  }
  private static native void nativeAddPoint(long handle, long point);

  public void addPointXY(double x, double y) {
    // The coordinate variants take raw doubles and need no point object; the XYZ forms add a z
    // value.
    nativeAddPointXY(getHandle(), x, y);
  }
  private static native void nativeAddPointXY(long handle, double x, double y);

  public void addPointXYZ(double x, double y, double z) {
    nativeAddPointXYZ(getHandle(), x, y, z);
  }
  private static native void nativeAddPointXYZ(long handle, double x, double y, double z);

  public void insertPoint(int pointIndex, CorePoint point) {
    // The index goes first, then the point; the Java side does not check pointIndex against the
    // point count.
    nativeInsertPoint(getHandle(), pointIndex, (point != null ? point.getHandle() : 0));
  }
  private static native void nativeInsertPoint(long handle, int pointIndex, long point);

  public void insertPointXY(int pointIndex, double x, double y) {
    nativeInsertPointXY(getHandle(), pointIndex, x, y);
  }
  private static native void nativeInsertPointXY(long handle, int pointIndex, double x, double y);

  public void insertPointXYZ(int pointIndex, double x, double y, double z) {
    nativeInsertPointXYZ(getHandle(), pointIndex, x, y, z);
  }
  private static native void nativeInsertPointXYZ(long handle, int pointIndex, double x, double y, double z);

  public void setPoint(int pointIndex, CorePoint point) {
    nativeSetPoint(getHandle(), pointIndex, (point != null ? point.getHandle() : 0));
  }
  private static native void nativeSetPoint(long handle, int pointIndex, long point);

  public void removePoint(int pointIndex) {
    // removePoint takes a point index and removeSegment a segment index; the two numberings are
    // linked only through the native index conversions above.
    nativeRemovePoint(getHandle(), pointIndex);
  }
  private static native void nativeRemovePoint(long handle, int pointIndex);

  public void insertSegment(int segmentIndex, CoreSegment segment) {
    nativeInsertSegment(getHandle(), segmentIndex, (segment != null ? segment.getHandle() : 0));
  }
  private static native void nativeInsertSegment(long handle, int segmentIndex, long segment);

  public void setSegment(int segmentIndex, CoreSegment segment) {
    nativeSetSegment(getHandle(), segmentIndex, (segment != null ? segment.getHandle() : 0));
  }
  private static native void nativeSetSegment(long handle, int segmentIndex, long segment);

  public void removeSegment(int segmentIndex) {
    nativeRemoveSegment(getHandle(), segmentIndex);
  }
  private static native void nativeRemoveSegment(long handle, int segmentIndex);

  public void removeAll() {
    // Clears the part natively; the handle field is left unchanged, so the instance is not
    // disposed.
    nativeRemoveAll(getHandle());
  }
  private static native void nativeRemoveAll(long handle);
}
