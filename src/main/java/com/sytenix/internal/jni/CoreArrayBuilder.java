/*
 * Wraps a native array builder: add appends elements through the core and moveToArray wraps the
 * resulting array handle via CoreArray.createFromHandle. Release is once-only through
 * disposeInner.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Builds a CoreArray element by element; moveToArray hands the contents to a new array.
 */
public class CoreArrayBuilder implements Closeable {
  static {
    // Runs at class initialization, so ArcGISEnvironment.initialize precedes any native call.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreArrayBuilder() {
  }

  public static CoreArrayBuilder createCoreArrayBuilderFromHandle(long handle) {
    CoreArrayBuilder ret = null;
    if (handle != 0) {
      ret = new CoreArrayBuilder();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }

  private void disposeInner() {
    // compareAndSet lets only the first of dispose, close and finalize release; the helper goes
    // before the native object and mHandle ends at 0.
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
    // Release errors are printed, not thrown, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreArrayBuilder.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public void add(CoreElement element) {
    // A null element is sent to the core as handle 0.
    nativeAdd(getHandle(), element != null ? element.getHandle() : 0);
  }

  public CoreArray moveToArray() {
    // Gives null when the core answers handle 0.
    return CoreArray.createFromHandle(nativeMoveToArray(getHandle()));
  }

  public static native void nativeDestroy(long handle);

  private static native void nativeAdd(long handle, long element);

  private static native long nativeMoveToArray(long handle);
}
