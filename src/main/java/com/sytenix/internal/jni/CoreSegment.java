/*
 * Wraps a native segment handle and exposes its endpoints, spatial reference, hash and closed and
 * curve flags by passing the handle to static native methods and wrapping the handles they return.
 * createFromHandle reads the native type code and hands the handle to the factory of the matching
 * subclass. close, dispose and the finalizer all reach disposeInner, whose atomic flag lets only
 * the first of them release the weak reference helper and the native object.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base of the native segments of a part. createFromHandle gives the subclass of the native
 * object type.
 */
public class CoreSegment implements Closeable {
  static {
    // Runs once on class initialization, ahead of any static or instance method call of this
    // class, including the native ones.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  /**
   * Helper handle released in disposeInner before the segment itself; a value of 0 means there is
   * nothing to release.
   */
  protected long mWeakGlobalReferenceHelper;

  /**
   * Flipped on first disposal; compareAndSet lets only one caller, even across threads, run the
   * release steps.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreSegment() {
  }

  /**
   * Returns null for handle 0, otherwise the wrapper subclass that matches the native object
   * type; a type without a wrapper throws UnsupportedOperationException.
   */
  public static CoreSegment createFromHandle(long handle) {
    if (handle == 0) {
      return null;
    }
    // A code with no constant throws inside fromValue; the UNKNOWN constant (-1) reaches the
    // default branch below and throws there.
    CoreSegmentType objectType = CoreSegmentType.fromValue(nativeGetObjectType(handle));
    switch (objectType) {
      case LINESEGMENT:
        return CoreLineSegment.createCoreLineSegmentFromHandle(handle);
      case CUBICBEZIERSEGMENT:
        return CoreCubicBezierSegment.createCoreCubicBezierSegmentFromHandle(handle);
      case ELLIPTICARCSEGMENT:
        return CoreEllipticArcSegment.createCoreEllipticArcSegmentFromHandle(handle);
      default:
        throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType);
    }
  }

  public CoreSegmentType getObjectType() {
    return CoreSegmentType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      // The helper is released before the native object, and both fields end at 0, so getHandle
      // returns 0 after disposal.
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
      // Exceptions are caught so a failing release only prints to standard error, and
      // super.finalize still runs in the finally block.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSegment.\n" + e.getMessage());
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
   * Each getter passes the current handle, which is 0 once the segment has been disposed.
   */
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

  public long getHash() {
    return nativeGetHash(getHandle());
  }
  private static native long nativeGetHash(long handle);

  public boolean getIsClosed() {
    return nativeGetIsClosed(getHandle());
  }
  private static native boolean nativeGetIsClosed(long handle);

  public boolean getIsCurve() {
    return nativeGetIsCurve(getHandle());
  }
  private static native boolean nativeGetIsCurve(long handle);
}
