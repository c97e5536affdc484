/*
 * Gives read-only access to a native point collection. The factory adopts a nonzero handle, the
 * getters forward the handle to static natives, and getPoint and indexOf convert between points
 * and their handles. Disposal through dispose, close or the finalizer is guarded by an atomic
 * flag, so the helper reference and the handle are released at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The native read-only points of a multipoint.
 */
public class CoreImmutablePointCollection implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  /**
   * Never reset, so once it is set, later dispose calls skip teardown even if mHandle is assigned
   * again.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreImmutablePointCollection() {
  }

  public static CoreImmutablePointCollection createCoreImmutablePointCollectionFromHandle(long handle) {
    CoreImmutablePointCollection ret = null;
    // A zero handle gives null.
    if (handle != 0) {
      ret = new CoreImmutablePointCollection();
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
      // Exceptions from teardown are printed rather than rethrown, so finalization carries on.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreImmutablePointCollection.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public static native void nativeDestroy(long handle);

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
   * The index is an int even though getSize reports a long, so positions beyond the int range
   * cannot be addressed.
   */
  public CorePoint getPoint(int index) {
    return CorePoint.createCorePointFromHandle(nativeGetPoint(getHandle(), index));
  }
  private static native long nativeGetPoint(long handle, int index);

  public long indexOf(CorePoint point) {
    // A null point is passed as handle 0.
    return nativeIndexOf(getHandle(), (point != null ? point.getHandle() : 0));
  }
  private static native long nativeIndexOf(long handle, long point);
}
