/*
 * Drives a native forward iterator through its handle and ties the native object's release to
 * close, dispose or finalization. Loading the class first initializes the environment. After that,
 * hasNext, next and reset each call native code with the handle. Every disposal path goes through
 * disposeInner, which an atomic flag guards so the weak-reference helper and the handle are
 * released at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A native forward iterator over elements.
 */
public class CoreIterator implements Closeable {
  static {
    // Runs when the class is initialized, so it happens before any native method of this class is
    // called.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  /**
   * Nonzero only when set elsewhere; disposeInner releases it through JniHelper before the handle
   * is destroyed.
   */
  protected long mWeakGlobalReferenceHelper;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreIterator() {
  }

  public static CoreIterator createCoreIteratorFromHandle(long handle) {
    CoreIterator ret = null;
    if (handle != 0) {
      ret = new CoreIterator();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }

  private void disposeInner() {
    // The flag changes from false to true just once, so even when close, dispose and the finalizer
    // overlap, only one caller frees the native resources.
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
      // Any exception is caught and printed so that finalization goes on, and the finally block
      // still calls super.finalize.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreIterator.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean hasNext() {
    return nativeHasNext(getHandle());
  }

  public CoreElement next() {
    // Each call moves the native cursor forward and wraps the element handle it returns.
    return CoreElement.createCoreElementFromHandle(nativeNext(getHandle()));
  }

  public void reset() {
    nativeReset(getHandle());
  }

  public static native void nativeDestroy(long handle);

  private static native boolean nativeHasNext(long handle);

  private static native long nativeNext(long handle);

  private static native void nativeReset(long handle);
}
