/*
 * Read-only view of a native proximity result: its coordinate, its distance, and its part and
 * point indices. It is Closeable, and close, dispose and the finalizer all lead into one disposal
 * routine guarded by an atomic flag, so the native handle is destroyed at most once, whichever of
 * them runs first.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The native result of a nearest-coordinate or nearest-vertex search.
 */
public class CoreProximityResult implements Closeable {
  static {
    // Runs when the class is initialized, before any instance or static native method of this
    // class can be used.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  /**
   * When non-zero, released through JniHelper during disposal, before the native object itself.
   */
  protected long mWeakGlobalReferenceHelper;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreProximityResult() {
  }

  public static CoreProximityResult createCoreProximityResultFromHandle(long handle) {
    CoreProximityResult ret = null;
    if (handle != 0) {
      ret = new CoreProximityResult();
      ret.mHandle = handle;
    }
    return ret;
  }

  private void disposeInner() {
    // compareAndSet lets exactly one caller through even if close and the finalizer race; every
    // later call sees true and does nothing.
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
      System.err.println("Error - exception thrown in finalizer of CoreProximityResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public static native void nativeDestroy(long handle);

  public CorePoint getCoordinate() {
    return CorePoint.createCorePointFromHandle(nativeGetCoordinate(getHandle()));
  }
  private static native long nativeGetCoordinate(long handle);

  public double getDistance() {
    return nativeGetDistance(getHandle());
  }
  private static native double nativeGetDistance(long handle);

  public long getPartIndex() {
    return nativeGetPartIndex(getHandle());
  }
  private static native long nativeGetPartIndex(long handle);

  public long getPointIndex() {
    return nativeGetPointIndex(getHandle());
  }
  private static native long nativeGetPointIndex(long handle);

  public static long npos() {
    return nativeNpos();
  }
  private static native long nativeNpos();
}
