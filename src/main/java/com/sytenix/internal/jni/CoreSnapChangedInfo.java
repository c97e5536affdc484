/*
 * Wraps a native snap-changed record behind a long handle and exposes its state as a
 * CoreSnapState. Objects are built only from an existing handle and release it once through close,
 * dispose or the finalizer.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSnapChangedInfo implements Closeable {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mWeakGlobalReferenceHelper;

  protected long mHandle;

  /**
   * Null for a zero handle; the implicit constructor leaves mHandle at zero, so nothing is
   * destroyed before the handle is adopted.
   */
  public static CoreSnapChangedInfo createCoreSnapChangedInfoFromHandle(long handle) {
    if (handle != 0L) {
      CoreSnapChangedInfo info = new CoreSnapChangedInfo();
      if (info.mHandle != 0L) {
        nativeDestroy(info.mHandle);
      }

      info.mHandle = handle;
      return info;
    } else {
      return null;
    }
  }

  private void disposeInner() {
    // Only the first dispose call destroys the native object; the rest find the flag already set.
    if (this.mDisposed.compareAndSet(false, true)) {
      if (this.getHandle() != 0L) {
        nativeDestroy(this.getHandle());
      }

      this.mHandle = 0L;
    }

  }

  public static native void nativeDestroy(long handle);

  private static native int nativeGetState(long handle);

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
      System.err.println("Error - exception thrown in finalizer of CoreSnapChangedInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }

  }

  public long getHandle() {
    return this.mHandle;
  }

  public CoreSnapState getState() {
    // The native int is mapped to the enum through CoreSnapState.fromValue.
    return CoreSnapState.fromValue(nativeGetState(this.getHandle()));
  }
}
