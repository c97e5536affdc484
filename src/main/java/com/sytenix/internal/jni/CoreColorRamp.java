/*
 * Wraps a native color ramp through a long handle that the wrapper owns and frees once through
 * dispose, close or the finalizer. A ramp is either adopted from an existing handle or created
 * from a preset type and a point count by a static creator, which hands the new native handle to
 * the same adopting factory.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreColorRamp implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * A zero handle yields null; otherwise the wrapper takes ownership.
   */
  public static CoreColorRamp createCoreColorRampFromHandle(long handle) {
    CoreColorRamp value = null;
    if (handle != 0) {
      value = new CoreColorRamp();
      if (value.mHandle != 0) {
        nativeDestroy(value.mHandle);
      }

      value.mHandle = handle;
    }

    return value;
  }

  /**
   * type must not be null, because getValue() is called on it. If the native creation returns
   * zero, the adopting factory turns that into null, so callers must check.
   */
  public static CoreColorRamp createWithPresetColorRampTypeAndSize(CorePresetColorRampType type, long pointCount) {
    return createCoreColorRampFromHandle(nativeCreateWithPresetColorRampTypeAndSize(type.getValue(), pointCount));
  }

  private void disposeInner() {
    // Only the first disposal frees the native ramp; later ones do nothing.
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
  public void finalize()
    throws Throwable {
    try {
      // Errors during finalization are logged, not thrown.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of " + "CoreColorRamp" + ".\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  private static native long nativeCreateWithPresetColorRampTypeAndSize(int type, long pointCount);

  public static native void nativeDestroy(long handle);
}
