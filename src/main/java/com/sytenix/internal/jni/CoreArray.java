/*
 * Wraps a native array handle: size and at read it through the core, createBuilder starts a
 * CoreArrayBuilder for a value type, and release runs once through disposeInner from dispose,
 * close or the finalizer.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A native immutable array of elements of one value type.
 */
public class CoreArray implements Closeable {
  static {
    // Runs at class initialization, so ArcGISEnvironment.initialize precedes any native call here.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  /**
   * compareAndSet on this flag lets only the first of dispose, close and finalize release the
   * native side.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreArray() {
  }

  public static CoreArray createCoreArrayFromHandle(long handle) {
    CoreArray ret = null;
    if (handle != 0) {
      ret = new CoreArray();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }

  /**
   * The weak reference helper goes before the native object, and mHandle ends at 0 so later calls
   * pass 0 to the core.
   */
  private void disposeInner() {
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
    // Release errors are printed, not thrown, and finally still runs super.finalize.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreArray.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public static CoreArrayBuilder createBuilder(CoreElementType valueType) {
    // valueType must not be null since its getValue is called; a 0 builder handle from the core
    // gives null.
    return CoreArrayBuilder.createCoreArrayBuilderFromHandle(nativeCreateBuilder(valueType.getValue()));
  }

  public long getSize() {
    return nativeGetSize(getHandle());
  }

  public CoreElement at(long index) {
    // No range check happens here; the index and handle go to the core as given.
    return CoreElement.createCoreElementFromHandle(nativeAt(getHandle(), index));
  }

  /**
   * Same as createCoreArrayFromHandle: a 0 handle gives null.
   */
  public static CoreArray createFromHandle(long handle) {
    return createCoreArrayFromHandle(handle);
  }

  public static native void nativeDestroy(long handle);

  private static native long nativeCreateBuilder(int valueType);

  private static native long nativeGetSize(long handle);

  private static native long nativeAt(long handle, long index);

  public Object add(CoreElement arg0) {
    // A null element is sent as handle 0, and whatever Object the core answers is returned as is.
    return nativeAdd(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native Object nativeAdd(long handle, long arg0);

  public Object moveToArray() {
    return nativeMoveToArray(getHandle());
  }
  private static native Object nativeMoveToArray(long handle);
}
