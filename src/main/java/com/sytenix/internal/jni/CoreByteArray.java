/*
 * Owns a native byte buffer whose contents can be copied into a Java byte array. dispose, close
 * and the finalizer all release it through one guarded method.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A native buffer of bytes.
 */
public class CoreByteArray implements Closeable {
  static {
    // Runs when the class is initialized, so the environment is set up before any native method of
    // this class is called.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreByteArray() {
  }

  public static CoreByteArray createCoreByteArrayFromHandle(long handle) {
    CoreByteArray ret = null;
    if (handle != 0) {
      ret = new CoreByteArray();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }

  private void disposeInner() {
    // compareAndSet lets only the first of dispose, close or finalize perform the release, even
    // when they run on different threads. Every later call does nothing.
    if (mDisposed.compareAndSet(false, true)) {
      // The weak reference helper is freed before the native buffer, and each field is zeroed
      // after it is released.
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
    // Delegating to dispose lets try-with-resources free the buffer.
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are printed rather than rethrown, and super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreByteArray.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public byte[] getByteArray() {
    // Returns a Java byte array produced by native code from the buffer's handle.
    return nativeGetByteArray(getHandle());
  }

  public static native void nativeDestroy(long handle);

  private static native byte[] nativeGetByteArray(long handle);
}
