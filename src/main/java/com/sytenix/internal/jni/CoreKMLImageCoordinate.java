package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 An object representing a KML coordinate associated with an image. Used to define a hot spot.
 */

public class CoreKMLImageCoordinate implements Closeable {
  static {
    // Runs the environment setup once, when the class loads, before any native method is called.
    ArcGISEnvironment.initialize();
  }

  /**
   * Makes sure only one of close, dispose or the finalizer destroys the handle.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mWeakGlobalReferenceHelper;
  protected long mHandle;

  public CoreKMLImageCoordinate() {
  }

  /**
   * Returns null for handle 0. There are no setters, so position and units stay as native code
   * holds them.
   */
  public static CoreKMLImageCoordinate createCoreKMLImageCoordinateFromHandle(long handle) {
    CoreKMLImageCoordinate instance = null;
    if (handle != 0) {
      instance = new CoreKMLImageCoordinate();
      if (instance.mHandle != 0)
        nativeDestroy(instance.mHandle);
      instance.mHandle = handle;
    }

    return instance;
  }

  public native static void nativeDestroy(long handle);

  private void disposeInner() {
    // Only the first caller destroys the handle. Afterwards getters pass handle 0.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0)
        nativeDestroy(getHandle());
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
      // Exceptions are printed rather than rethrown, and the inherited finalize still runs in
      // finally.
      disposeInner();
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreKMLImageCoordinate.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return this.mHandle;
  }

  private native static double nativeGetX(long handle);

  /**
   * Gets the x position of the image coordinate.
   *
   */
  public double getX() {
    return nativeGetX(getHandle());
  }

  private native static int nativeGetXUnits(long handle);

  /**
   * Gets the x position units of the KML unit.
   *
   */
  public CoreKMLUnitsType getXUnits() {
    return CoreKMLUnitsType.fromValue(nativeGetXUnits(getHandle()));
  }

  private native static double nativeGetY(long handle);

  /**
   * Gets the y position of the image coordinate.
   *
   */
  public double getY() {
    return nativeGetY(getHandle());
  }

  private native static int nativeGetYUnits(long handle);

  /**
   * Gets the y position units of the KML unit.
   *
   */
  public CoreKMLUnitsType getYUnits() {
    return CoreKMLUnitsType.fromValue(nativeGetYUnits(getHandle()));
  }

  private static native long nativeCreateWithValues(double x, double y, int xUnits, int yUnits);

  /**
   Initializes a new instance of the class with the specified position and units information.     @param x The X coordinate.     @param y The Y coordinate.     @param xUnits The X coordinate units.     @param yUnits The Y coordinate units.
   */
  public CoreKMLImageCoordinate(double x, double y, CoreKMLUnitsType xUnits, CoreKMLUnitsType yUnits) {
    // xUnits and yUnits must not be null. Each is sent to native code as its integer value.
    mHandle = nativeCreateWithValues(x, y, xUnits.getValue(), yUnits.getValue());
  }

}
