/*
 * Wraps a native calendar date handle and releases it at most once. Loading the class runs
 * ArcGISEnvironment.initialize; dates then come from the year, month and day constructor or from
 * the handle factory. dispose, close and the finalizer all lead into disposeInner, whose atomic
 * flag lets only the first caller free the helper reference and the native date.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A native calendar date without time or offset. toString gives ISO-8601 (2024-03-05).
 */
public class CoreDateOnly implements Closeable {
  static {
    // Runs once when the class is initialized, before any constructor or static native method of
    // this class can be called.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  /**
   * Flips to true on the first release and never back, so later dispose, close or finalize calls
   * do nothing.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreDateOnly() {
  }

  public static CoreDateOnly createCoreDateOnlyFromHandle(long handle) {
    CoreDateOnly ret = null;
    if (handle != 0) {
      ret = new CoreDateOnly();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }

  private void disposeInner() {
    // compareAndSet makes the release happen once even when a user thread and the finalizer thread
    // race.
    if (mDisposed.compareAndSet(false, true)) {
      // The helper is freed before the native date itself.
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

  /**
   * Catches Exception so that a release failure is printed rather than escaping the finalizer;
   * super.finalize still runs in the finally block.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDateOnly.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * month and day are shorts, so int values must be cast at the call site.
   */
  public CoreDateOnly(int year, short month, short day) {
    mHandle = nativeCreateYearMonthDay(year, month, day);
  }

  /**
   * Decodes the native bytes as UTF-8; a null array gives null rather than an empty string.
   */
  public String toString() {
    byte[] bytes = nativeToString(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public static native void nativeDestroy(long handle);

  private static native long nativeCreateYearMonthDay(int year, short month, short day);

  private static native byte[] nativeToString(long handle);
}
