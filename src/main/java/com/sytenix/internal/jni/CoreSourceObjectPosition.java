/*
 * Wraps a native position on a source object (a source index, a source object id and a double
 * position) behind a long handle. Objects come from the three-argument constructor or from
 * createCoreSourceObjectPositionFromHandle. Every getter and setter reads or writes the native
 * object directly. The handle is released once via close, dispose or the finalizer, after which
 * mHandle is zero.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSourceObjectPosition implements Closeable {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mWeakGlobalReferenceHelper;

  protected long mHandle;

  /**
   * Leaves mHandle at zero; the handle factory uses it and then assigns the adopted handle.
   */
  public CoreSourceObjectPosition() {
  }

  public static CoreSourceObjectPosition createCoreSourceObjectPositionFromHandle(long handle) {
    // A zero handle gives null. Because the no-arg constructor allocates nothing, the destroy
    // branch is skipped and the new wrapper simply takes ownership.
    if (handle != 0L) {
      CoreSourceObjectPosition position = new CoreSourceObjectPosition();
      if (position.mHandle != 0L) {
        nativeDestroy(position.mHandle);
      }

      position.mHandle = handle;
      return position;
    } else {
      return null;
    }
  }

  private void disposeInner() {
    // compareAndSet lets only the first disposer destroy the native object.
    if (this.mDisposed.compareAndSet(false, true)) {
      if (this.getHandle() != 0L) {
        nativeDestroy(this.getHandle());
      }

      this.mHandle = 0L;
    }

  }

  private static native long nativeCreateWithPosition(int sourceIndex, long sourceObjectId, double position);

  public static native void nativeDestroy(long handle);

  private static native double nativeGetPosition(long handle);

  private static native int nativeGetSourceIndex(long handle);

  private static native long nativeGetSourceObjectId(long handle);

  private static native void nativeSetPosition(long handle, double position);

  private static native void nativeSetSourceIndex(long handle, int sourceIndex);

  private static native void nativeSetSourceObjectId(long handle, long sourceObjectId);

  public void close() {
    this.dispose();
  }

  public void dispose() {
    this.disposeInner();
  }

  public void finalize() throws Throwable {
    try {
      this.disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSourceObjectPosition.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }

  }

  public long getHandle() {
    return this.mHandle;
  }

  public double getPosition() {
    return nativeGetPosition(this.getHandle());
  }

  public int getSourceIndex() {
    return nativeGetSourceIndex(this.getHandle());
  }

  public long getSourceObjectId() {
    return nativeGetSourceObjectId(this.getHandle());
  }

  public void setPosition(double position) {
    nativeSetPosition(this.getHandle(), position);
  }

  public void setSourceIndex(int sourceIndex) {
    nativeSetSourceIndex(this.getHandle(), sourceIndex);
  }

  public void setSourceObjectId(long sourceObjectId) {
    nativeSetSourceObjectId(this.getHandle(), sourceObjectId);
  }

  /**
   * The three values go to native code unchecked, with sourceObjectId as a long and position as a
   * double, matching the getters.
   */
  public CoreSourceObjectPosition(int sourceIndex, long sourceObjectId, double position) {
    this.mHandle = nativeCreateWithPosition(sourceIndex, sourceObjectId, position);
  }
}
