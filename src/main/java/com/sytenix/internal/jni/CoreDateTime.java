/*
 * Wraps a native point in time and converts it to and from a long count of milliseconds. It uses
 * the same release pattern as the date-only wrapper: an atomic flag, with dispose, close and the
 * finalizer all routed through disposeInner. fromUnixMilliseconds is the public way to create
 * instances and returns null if the native call gives handle 0. Because close calls dispose, the
 * wrapper works with try-with-resources.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A native point in time, with millisecond precision.
 */
public class CoreDateTime implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  /**
   * Guards release, so only the first of dispose, close or finalize frees anything.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreDateTime() {
  }

  public static CoreDateTime createCoreDateTimeFromHandle(long handle) {
    CoreDateTime ret = null;
    if (handle != 0) {
      ret = new CoreDateTime();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }

  private void disposeInner() {
    // The atomic compare-and-set keeps a racing user thread and the finalizer thread from
    // destroying the handle twice.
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
      // An exception thrown here is printed to standard error and not rethrown, and super.finalize
      // runs either way.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDateTime.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public static CoreDateTime fromUnixMilliseconds(long milliseconds) {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeFromUnixMilliseconds(milliseconds));
  }

  /**
   * Reads the native value as a long on every call; the wrapper caches nothing.
   */
  public long toUnixMilliseconds() {
    return nativeToUnixMilliseconds(getHandle());
  }

  public static native void nativeDestroy(long handle);

  private static native long nativeFromUnixMilliseconds(long milliseconds);

  private static native long nativeToUnixMilliseconds(long handle);
}
