/*
 * Wraps a native set of raster function arguments: named JSON values and named rasters are written
 * through setArgument and setRaster, and the argument and raster names are read back as CoreArray
 * wrappers. Disposal destroys the handle at most once, guarded by mDisposed, and leaves mHandle at
 * 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRasterFunctionArguments implements Closeable {

  static {
    // Runs at class initialization, before any native method here is used.
    ArcGISEnvironment.initialize();
  }

  protected long mWeakGlobalReferenceHelper;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  public static CoreRasterFunctionArguments createCoreRasterFunctionArgumentsFromHandle(
      long coreRasterFunctionArgumentsHandle) {
    CoreRasterFunctionArguments instance = null;
    if (coreRasterFunctionArgumentsHandle != 0) {
      // The no-arg constructor allocates a native object through nativeCreate, so that fresh
      // handle is destroyed here before the supplied one is adopted; without this, each wrapped
      // handle would leave an extra native object behind.
      instance = new CoreRasterFunctionArguments();
      if (instance.mHandle != 0) {
        nativeDestroy(instance.mHandle);
      }
      instance.mHandle = coreRasterFunctionArgumentsHandle;
    }
    return instance;
  }

  private void disposeInner() {
    // Only the first call gets past this, so an explicit close and a later finalize free the
    // handle once.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  public CoreRasterFunctionArguments() {
    this.mHandle = nativeCreate();
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  public void finalize() throws Throwable {
    try {
      // Exceptions are printed rather than thrown, and super.finalize runs in every case.
      disposeInner();
    } catch (Exception exception) {
      System.err.println(
          "Error - exception thrown in finalizer of CoreRasterFunctionArguments.\n" + exception.getMessage());
      exception.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public CoreArray getArgumentNames() {
    // Each call returns a new wrapper around the handle native code gives back.
    return CoreArray.createFromHandle(nativeGetArgumentNames(getHandle()));
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreArray getRasterNames() {
    return CoreArray.createFromHandle(nativeGetRasterNames(getHandle()));
  }

  public void setArgument(String argumentName, String jsonString) {
    nativeSetArgument(getHandle(), argumentName, jsonString);
  }

  public void setRaster(String name, CoreRaster raster) {
    // A null raster is sent as handle 0.
    nativeSetRaster(getHandle(), name, (raster != null) ? raster.getHandle() : 0);
  }

  private static native long nativeCreate();

  private static native long nativeGetArgumentNames(long handle);

  private static native long nativeGetRasterNames(long handle);

  private static native void nativeSetArgument(long handle, String argumentName, String jsonString);

  private static native void nativeSetRaster(long handle, String name, long rasterHandle);

  public static native void nativeDestroy(long handle);
}
