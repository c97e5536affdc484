/*
 * Wraps a native raster function object behind a long handle that is created from a function name,
 * parsed from JSON, or adopted from an existing handle. Whichever of close, dispose or
 * finalization runs first releases the handle, only that once, and afterwards it reads as 0.
 * getArguments returns a separate wrapper for the function's arguments.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRasterFunction implements Closeable {

  static {
    // Runs once when the class is initialized, so it comes before any native call made through
    // this class.
    ArcGISEnvironment.initialize();
  }

  protected long mWeakGlobalReferenceHelper;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  public static CoreRasterFunction createCoreRasterFunctionFromHandle(
      long coreRasterFunctionHandle) {
    CoreRasterFunction instance = null;
    // A zero handle gives null rather than a wrapper, so fromJSON returns null whenever
    // nativeFromJSON yields 0.
    if (coreRasterFunctionHandle != 0) {
      instance = new CoreRasterFunction();
      if (instance.mHandle != 0) {
        nativeDestroy(instance.mHandle);
      }
      instance.mHandle = coreRasterFunctionHandle;
    }
    return instance;
  }

  private void disposeInner() {
    // compareAndSet lets only the first caller destroy the handle, so dispose followed by
    // finalization cannot free it twice.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  public CoreRasterFunction() {
    this.mHandle = 0;
  }

  public CoreRasterFunction(String functionName) {
    mHandle = nativeCreateWithPath(functionName);
  }

  public static CoreRasterFunction fromJSON(String jsonString) {
    return createCoreRasterFunctionFromHandle(nativeFromJSON(jsonString));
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
      disposeInner();
    } catch (Exception exception) {
      System.err.println(
          "Error - exception thrown in finalizer of CoreRasterFunction.\n" + exception.getMessage());
      exception.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Each call builds a new wrapper with its own dispose; on a disposed function the handle passed
   * down is 0.
   */
  public CoreRasterFunctionArguments getArguments() {
    return CoreRasterFunctionArguments
        .createCoreRasterFunctionArgumentsFromHandle(nativeGetArguments(getHandle()));
  }

  public long getHandle() {
    return mHandle;
  }

  private static native long nativeCreateWithPath(String functionName);

  private static native long nativeFromJSON(String jsonString);

  public static native void nativeDestroy(long handle);

  private static native long nativeGetArguments(long handle);
}
