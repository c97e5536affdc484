/*
 * Wraps a native mutable collection of parts through a long handle, and each instance method
 * passes that handle to a matching static native function. Instances come from the public
 * constructor, which asks native code to create an empty collection for a spatial reference, or
 * from the factory, which adopts an existing handle. Disposal runs at most once, whether close,
 * dispose or the finalizer triggers it, and it releases the weak-reference helper before the
 * collection itself. After disposal the handle reads zero, and later calls pass that zero to
 * native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The native changeable parts of a multipart builder.
 */
public class CoreMutablePartCollection implements Closeable {
  static {
    // Runs the shared environment initialization when the class loads, so it is done before any
    // native method here is called.
    ArcGISEnvironment.initialize();
  }

  /**
   * Address of the native collection; zero means none was created or it has been disposed.
   */
  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  /**
   * The compareAndSet below lets only the first caller run the release steps, even when several
   * threads race.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreMutablePartCollection() {
  }

  /**
   * A zero handle yields null instead of a wrapper. A non-zero handle is adopted as is, and this
   * wrapper destroys it when disposed.
   */
  public static CoreMutablePartCollection createCoreMutablePartCollectionFromHandle(long handle) {
    CoreMutablePartCollection ret = null;
    if (handle != 0) {
      ret = new CoreMutablePartCollection();
      ret.mHandle = handle;
    }
    return ret;
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (mWeakGlobalReferenceHelper != 0) {
        JniHelper.destroyWeakGlobalReferenceHelper(mWeakGlobalReferenceHelper);
        mWeakGlobalReferenceHelper = 0;
      }
      // Skips the native destroy when native creation returned zero.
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
    // Exceptions from disposal are reported on standard error instead of escaping the finalizer,
    // and the superclass finalizer still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreMutablePartCollection.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public static native void nativeDestroy(long handle);

  /**
   * A null spatial reference is sent to native creation as handle 0.
   */
  public CoreMutablePartCollection(CoreSpatialReference spatialReference) {
    mHandle = nativeCreate((spatialReference != null ? spatialReference.getHandle() : 0));
  }
  private static native long nativeCreate(long spatialReference);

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

  /**
   * The index is not checked here. A zero handle from native code becomes null through the part
   * factory.
   */
  public CoreMutablePart getPart(int index) {
    return CoreMutablePart.createCoreMutablePartFromHandle(nativeGetPart(getHandle(), index));
  }
  private static native long nativeGetPart(long handle, int index);

  /**
   * A null part is sent as handle 0, and native code computes the returned position.
   */
  public long indexOf(CoreMutablePart part) {
    return nativeIndexOf(getHandle(), (part != null ? part.getHandle() : 0));
  }
  private static native long nativeIndexOf(long handle, long part);

  public void insertPart(int index, CoreMutablePart part) {
    nativeInsertPart(getHandle(), index, (part != null ? part.getHandle() : 0));
  }
  private static native void nativeInsertPart(long handle, int index, long part);

  public void setPart(int index, CoreMutablePart part) {
    nativeSetPart(getHandle(), index, (part != null ? part.getHandle() : 0));
  }
  private static native void nativeSetPart(long handle, int index, long part);

  public void removePart(int index) {
    nativeRemovePart(getHandle(), index);
  }
  private static native void nativeRemovePart(long handle, int index);

  public void removeAll() {
    nativeRemoveAll(getHandle());
  }
  private static native void nativeRemoveAll(long handle);
}
