package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Descriptor for the spatial reference precision
 */
public class CoreSpatialReferencePrecisionDescriptor implements Closeable {

  /**
   * Flips once so the native descriptor is destroyed at most once across close and finalize.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  // Used by Java to store a weak global reference to the C++ instance.
  @SuppressWarnings("unused")
  protected long mWeakGlobalReferenceHelper;
  /**
   * Zero means no native descriptor is held or it was released. Later getters and setters then
   * pass zero.
   */
  protected long mHandle;

  static {
    ArcGISEnvironment.initialize();
  }

  private static native double nativeGetXyResolution(long jptr);

  private static native double nativeGetXyTolerance(long jptr);

  private static native double nativeGetZResolution(long jptr);

  private static native double nativeGetZTolerance(long jptr);

  private static native void nativeSetXYResolution(long jptr,
      double xyResolution);

  private static native void nativeSetXYTolerance(long jptr, double xyTolerance);

  private static native void nativeSetZResolution(long jptr, double zResolution);

  private static native void nativeSetZTolerance(long jptr, double zTolerance);

  public static native void nativeDestroy(long jptr);

  /**
   * Instantiates a new core spatial reference precision descriptor.
   *
   * @param handle the native handle
   */
  public static CoreSpatialReferencePrecisionDescriptor createCoreSpatialReferencePrecisionDescriptorFromHandle(
      long handle) {
    // A zero handle yields null. Otherwise the wrapper takes ownership of the handle and destroys
    // it when disposed.
    CoreSpatialReferencePrecisionDescriptor instance = null;
    if (handle != 0) {
      instance = new CoreSpatialReferencePrecisionDescriptor();
      if (instance.mHandle != 0) {
        nativeDestroy(instance.mHandle);
      }
      instance.mHandle = handle;
    }

    return instance;
  }

  private void disposeInner() {
    // compareAndSet admits only the first caller, so a second close or a racing finalizer is a
    // no-op.
    if (mDisposed.compareAndSet(false, true)) {

      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  /**
   * close must be manually called or try-with-resources to avoid memory leaks.
   */
  public void close() {

    dispose();
  }

  public void dispose() {

    disposeInner();
  }

  /**
   * Gets the XY resolution
   */
  public double getXyResolution() {

    return nativeGetXyResolution(getHandle());
  }

  /**
   * Gets the XY tolerance
   */
  public double getXyTolerance() {

    return nativeGetXyTolerance(getHandle());
  }

  /**
   * Gets the Z resolution
   */
  public double getZResolution() {

    return nativeGetZResolution(getHandle());
  }

  /**
   * Gets the Z tolerance
   */
  public double getZTolerance() {

    return nativeGetZTolerance(getHandle());
  }

  /**
   * Sets the XY resolution
   */
  public void setXYResolution(double xyResolution) {

    // The setters spell XY in capitals while the getters use Xy. Both refer to the same horizontal
    // value pair.
    nativeSetXYResolution(getHandle(), xyResolution);
  }

  /**
   * Sets the XY tolerance
   */
  public void setXYTolerance(double xyTolerance) {

    nativeSetXYTolerance(getHandle(), xyTolerance);
  }

  /**
   * Sets the Z resolution
   */
  public void setZResolution(double zResolution) {

    nativeSetZResolution(getHandle(), zResolution);
  }

  /**
   * Sets the Z tolerance
   */
  public void setZTolerance(double zTolerance) {

    nativeSetZTolerance(getHandle(), zTolerance);
  }

  public CoreSpatialReferencePrecisionDescriptor() {
  }

  /**
   * Get the handle value which represents this object
   */
  public long getHandle() {

    return mHandle;
  }

  /**
   * Releases the native handle if it has not been disposed already.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      // This is a safety net for descriptors that were never closed. Exceptions are printed and
      // swallowed so super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSpatialReferencePrecisionDescriptor.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
