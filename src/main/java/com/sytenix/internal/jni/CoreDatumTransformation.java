/*
 * Owns a native datum transformation handle and frees it at most once, whether through close,
 * dispose or the finalizer. createFromHandle reads the native type code and dispatches to the
 * matching subclass factory, and getObjectType repeats that lookup for an existing handle.
 * Disposal releases the weak global reference helper first, then destroys the native object and
 * zeroes the handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base of the native datum transformations. createFromHandle gives the subclass of the native
 * object type.
 */
public class CoreDatumTransformation implements Closeable {
  static {
    // Runs the environment initializer when the class is loaded, before any native method of this
    // class is used.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  /**
   * Makes disposeInner run its body only once, even if close, dispose and finalize run on
   * different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreDatumTransformation() {
  }

  /**
   * Returns null for handle 0, otherwise the wrapper subclass that matches the native object
   * type; a type without a wrapper throws UnsupportedOperationException.
   */
  public static CoreDatumTransformation createFromHandle(long handle) {
    if (handle == 0) {
      return null;
    }
    // A type code unknown to CoreDatumTransformationType throws inside fromValue, before the
    // switch is reached.
    CoreDatumTransformationType objectType = CoreDatumTransformationType.fromValue(nativeGetObjectType(handle));
    switch (objectType) {
      case HORIZONTALVERTICALTRANSFORMATION:
        return CoreHorizontalVerticalTransformation.createCoreHorizontalVerticalTransformationFromHandle(handle);
      default:
        throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType);
    }
  }

  public CoreDatumTransformationType getObjectType() {
    return CoreDatumTransformationType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (mWeakGlobalReferenceHelper != 0) {
        JniHelper.destroyWeakGlobalReferenceHelper(mWeakGlobalReferenceHelper);
        mWeakGlobalReferenceHelper = 0;
      }
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes later getHandle calls return 0 instead of the handle that was
      // just destroyed.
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
      // Exceptions from disposal are printed rather than rethrown, so super.finalize in the
      // finally block still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDatumTransformation.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public static native void nativeDestroy(long handle);
}
