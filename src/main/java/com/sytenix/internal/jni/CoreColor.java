/*
 * Base wrapper for native colors, held as a long handle that the wrapper owns and frees once
 * through dispose, close or the finalizer. The polymorphic factory createFromHandle reads the
 * native object type and builds the matching subclass wrapper. The direct factory wraps a handle
 * as a plain CoreColor without checking its type.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreColor implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  protected long mWeakGlobalReferenceHelper;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Wraps the handle as the base type without looking at the native object type; zero gives null.
   */
  public static CoreColor createCoreColorFromHandle(long handle) {
    CoreColor value = null;
    if (handle != 0) {
      value = new CoreColor();
      if (value.mHandle != 0) {
        nativeDestroy(value.mHandle);
      }

      value.mHandle = handle;
    }

    return value;
  }

  /**
   * Returns null for a zero handle without calling native code. Otherwise it reads the object type
   * first: a handle whose type is RGBCOLOR yields a CoreRGBColor. Any other type throws
   * UnsupportedOperationException, and the handle is not taken over.
   */
  public static CoreColor createFromHandle(long handle) {
    CoreColor result = null;
    if (handle != 0) {
      CoreColorType objectType = CoreColorType.fromValue(nativeGetObjectType(handle));
      switch (objectType) {
        case RGBCOLOR:
          result = CoreRGBColor.createCoreRGBColorFromHandle(handle);
          break;
        default:
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType.toString());
      }
    }

    return result;
  }

  private void disposeInner() {
    // The compare-and-set keeps the native destroy from running twice.
    if (mDisposed.compareAndSet(false, true)) {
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
  public void finalize()
    throws Throwable {
    try {
      // Exceptions are printed, and super.finalize runs in the finally block.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of " + "CoreColor" + ".\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreColorType getObjectType() {
    // Reads the type from the live handle and maps the int code to CoreColorType.
    return CoreColorType.fromValue(nativeGetObjectType(getHandle()));
  }

  public static native void nativeDestroy(long handle);

  private static native int nativeGetObjectType(long handle);
}
