/*
 * Owns a native image created from encoded bytes and can return its encoded buffer. Disposal can
 * come from close, dispose or the finalizer. An atomic flag lets only the first of these release
 * the weak-reference helper and then the native image.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A native image held as its encoded bytes (PNG, JPEG, ...).
 */
public class CoreImage implements Closeable {
  static {
    // Calls the environment's initialize method when the class is first initialized, so it runs
    // before any constructor or static method here.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreImage() {
  }

  public static CoreImage createCoreImageFromHandle(long handle) {
    CoreImage ret = null;
    if (handle != 0) {
      ret = new CoreImage();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }

  private void disposeInner() {
    // compareAndSet makes the release happen once, even if dispose, close and the finalizer
    // overlap.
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
      // Exceptions are printed rather than rethrown, and super.finalize still runs in the finally
      // block.
      System.err.println("Error - exception thrown in finalizer of CoreImage.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreImage(byte[] encodedBytes) {
    // The byte array is passed to native code, and the returned handle becomes this object's
    // handle.
    mHandle = nativeCreateEncodedBytes(encodedBytes);
  }

  public CoreByteArray getEncodedBuffer() {
    return CoreByteArray.createCoreByteArrayFromHandle(nativeGetEncodedBuffer(getHandle()));
  }

  public static native void nativeDestroy(long handle);

  private static native long nativeCreateEncodedBytes(byte[] encodedBytes);

  private static native long nativeGetEncodedBuffer(long handle);
}
