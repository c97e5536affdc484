/*
 * Gives read-only access to a native collection of parts. It uses the same handle-adopting factory
 * and the same once-only disposal through an atomic flag as the part wrapper. getPart wraps each
 * element handle as a part, and indexOf sends a part's handle back to native for lookup.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The native read-only parts of a multipart geometry.
 */
public class CoreImmutablePartCollection implements Closeable {
  static {
    // Initialization at class load runs before any native call in this class.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreImmutablePartCollection() {
  }

  public static CoreImmutablePartCollection createCoreImmutablePartCollectionFromHandle(long handle) {
    CoreImmutablePartCollection ret = null;
    if (handle != 0) {
      ret = new CoreImmutablePartCollection();
      ret.mHandle = handle;
    }
    return ret;
  }

  private void disposeInner() {
    // Only the caller that changes the flag from false to true releases the helper reference and
    // then the handle, and later calls return at once.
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
      System.err.println("Error - exception thrown in finalizer of CoreImmutablePartCollection.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public static native void nativeDestroy(long handle);

  public long getSize() {
    return nativeGetSize(getHandle());
  }
  private static native long nativeGetSize(long handle);

  public boolean isEmpty() {
    return nativeIsEmpty(getHandle());
  }
  private static native boolean nativeIsEmpty(long handle);

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }
  private static native long nativeGetSpatialReference(long handle);

  public CoreImmutablePart getPart(int index) {
    // A new wrapper is created on each call, so two calls for the same index return two separate
    // wrapper objects.
    return CoreImmutablePart.createCoreImmutablePartFromHandle(nativeGetPart(getHandle(), index));
  }
  private static native long nativeGetPart(long handle, int index);

  public long indexOf(CoreImmutablePart part) {
    // A null part is sent as handle 0, and the native side decides which index that gives.
    return nativeIndexOf(getHandle(), (part != null ? part.getHandle() : 0));
  }
  private static native long nativeIndexOf(long handle, long part);
}
