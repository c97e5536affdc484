/*
 * Wraps a native colormap through a long handle that the wrapper owns and frees once through
 * dispose, close or the finalizer. A colormap is either adopted from an existing handle or created
 * from a vector of colors, and the new handle then goes through the same adopting factory.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreColormap implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Returns null for a zero handle; otherwise the wrapper owns the handle.
   */
  public static CoreColormap createCoreColormapFromHandle(long handle) {
    CoreColormap value = null;
    if (handle != 0) {
      value = new CoreColormap();
      if (value.mHandle != 0) {
        nativeDestroy(value.mHandle);
      }

      value.mHandle = handle;
    }

    return value;
  }

  public static CoreColormap createWithColors(CoreVector colors) {
    // A null vector is sent as handle zero. A zero result from native code becomes null through
    // the adopting factory.
    return createCoreColormapFromHandle(nativeCreateWithColors((colors != null) ? colors.getHandle() : 0));
  }

  private void disposeInner() {
    // The atomic flag makes disposal idempotent.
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
      // Finalizer failures are printed, and super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of " + "CoreColormap" + ".\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  private static native long nativeCreateWithColors(long colors);

  public static native void nativeDestroy(long handle);
}
