package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A modifiable spatial reference
 */
public class CoreSpatialReferenceBuilder implements Closeable {

  /**
   * Flips once so the native builder is destroyed at most once, even if close and the finalizer
   * both run.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  // Used by Java to store a weak global reference to the C++ instance.
  @SuppressWarnings("unused")
  protected long mWeakGlobalReferenceHelper;
  /**
   * Zero means no native builder is held or it has already been released. Calls made after
   * disposal pass zero.
   */
  protected long mHandle;

  static {
    // Class initialization runs this before any native method of this class can be called.
    ArcGISEnvironment.initialize();
  }

  private static native long nativeCreate(int wkid);

  private static native long nativeCreateFromSpatialReference(long sr);

  private static native long nativeCreateFromWKText(String wktText);

  private static native long nativeCreateVerticalWKID(int wkid, int vwkid);

  private static native boolean nativeGetIsValid(long jptr);

  private static native double nativeGetResolution(long jptr);

  private static native double nativeGetTolerance(long jptr);

  private static native long nativeGetUnit(long jptr);

  private static native double nativeGetVerticalResolution(long jptr);

  private static native double nativeGetVerticalTolerance(long jptr);

  private static native long nativeGetVerticalUnit(long jptr);

  private static native int nativeGetVerticalWKID(long jptr);

  private static native int nativeGetWKID(long jptr);

  private static native byte[] nativeGetWKText(long jptr);

  private static native void nativeSetResolution(long jptr, double value);

  private static native void nativeSetTolerance(long jptr, double value);

  private static native void nativeSetVerticalResolution(long jptr, double value);

  private static native void nativeSetVerticalTolerance(long jptr, double value);

  private static native long nativeToSpatialReference(long jptr);

  public static native void nativeDestroy(long jptr);

  public CoreSpatialReferenceBuilder() {
  }

  /**
   * Instantiates a new core spatial reference builder.
   *
   * @param handle the native handle
   */
  public static CoreSpatialReferenceBuilder createCoreSpatialReferenceBuilderFromHandle(long handle) {
    // A zero handle yields null. Otherwise the wrapper takes ownership and destroys the handle on
    // dispose or finalize.
    CoreSpatialReferenceBuilder instance = null;
    if (handle != 0) {
      instance = new CoreSpatialReferenceBuilder();
      if (instance.mHandle != 0) {
        nativeDestroy(instance.mHandle);
      }
      instance.mHandle = handle;
    }

    return instance;
  }

  private void disposeInner() {
    // Only the first caller gets past compareAndSet, so repeated close calls are harmless.
    if (mDisposed.compareAndSet(false, true)) {

      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Cleared so later calls never pass the released address.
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
   * Gets a value indicating whether this spatial reference is valid
   */
  public boolean getIsValid() {

    return nativeGetIsValid(getHandle());
  }

  /**
   * Gets the resolution
   */
  public double getResolution() {

    return nativeGetResolution(getHandle());
  }

  /**
   * Gets the tolerance
   */
  public double getTolerance() {

    return nativeGetTolerance(getHandle());
  }

  /**
   * Gets the native spatial reference unit
   */
  public CoreUnit getUnit() {

    return CoreUnit.createFromHandle(nativeGetUnit(getHandle()));
  }

  /**
   * Gets the vertical resolution
   */
  public double getVerticalResolution() {

    return nativeGetVerticalResolution(getHandle());
  }

  /**
   * Gets the vertical tolerance
   */
  public double getVerticalTolerance() {

    return nativeGetVerticalTolerance(getHandle());
  }

  /**
   * Gets the specified vertical unit
   */
  public CoreLinearUnit getVerticalUnit() {

    return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetVerticalUnit(getHandle()));
  }

  /**
   * Gets the global vertical WKID for this spatial reference builder
   */
  public int getVerticalWKID() {

    return nativeGetVerticalWKID(getHandle());
  }

  /**
   * Gets the global horizontal WKID for this spatial reference builder
   */
  public int getWKID() {

    return nativeGetWKID(getHandle());
  }

  /**
   * Gets the textual representation of this spatial reference builder
   */
  public String getWKText() {

    byte[] tmpArray = nativeGetWKText(getHandle());
    return tmpArray != null ? new String(tmpArray, StandardCharsets.UTF_8) : null;
  }

  /**
   * Sets the resolution
   */
  public void setResolution(double value) {

    // Values go to the native side unchecked in Java. getIsValid is this class's only way to ask
    // whether the result is usable.
    nativeSetResolution(getHandle(), value);
  }

  /**
   * Sets the tolerance
   */
  public void setTolerance(double value) {

    nativeSetTolerance(getHandle(), value);
  }

  /**
   * Sets the vertical resolution
   */
  public void setVerticalResolution(double value) {

    nativeSetVerticalResolution(getHandle(), value);
  }

  /**
   * Sets the vertical tolerance
   */
  public void setVerticalTolerance(double value) {

    nativeSetVerticalTolerance(getHandle(), value);
  }

  /**
   * Returns this builder as a CoreSpatialReference
   */
  public CoreSpatialReference toSpatialReference() {

    // Returns a separate wrapper with its own handle, or null when the native call returns zero.
    // Close it as well as the builder.
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeToSpatialReference(getHandle()));
  }

  /**
   * Instantiates a new core spatial reference builder.
   *
   * @param horizontalWKID The horizontal part of a spatial reference
   */
  public CoreSpatialReferenceBuilder(int horizontalWKID) {

    mHandle = nativeCreate(horizontalWKID);
  }

  /**
   * Instantiates a new core spatial reference builder.
   *
   * @param spatialReference The spatial reference that describes the new builder
   */
  public CoreSpatialReferenceBuilder(CoreSpatialReference spatialReference) {
    // A null spatial reference is passed as zero. The argument is not closed here, so the caller
    // still owns it.
    long spatialReferenceHandle = 0;
    if (spatialReference != null) {
      spatialReferenceHandle = spatialReference.getHandle();
    }

    mHandle = nativeCreateFromSpatialReference(spatialReferenceHandle);
  }

  /**
   * Instantiates a new core spatial reference builder.
   *
   * @param wktText The WKText representation of a spatial reference
   */
  public CoreSpatialReferenceBuilder(String wktText) {

    mHandle = nativeCreateFromWKText(wktText);
  }

  /**
   * Instantiates a new core spatial reference builder.
   *
   * @param horizontalWKID The horizontal part of a spatial reference
   * @param verticalWKID The vertical part of a spatial reference
   */
  public CoreSpatialReferenceBuilder(int horizontalWKID, int verticalWKID) {

    mHandle = nativeCreateVerticalWKID(horizontalWKID, verticalWKID);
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
      // This is a safety net for builders that were never closed. Exceptions are printed and
      // swallowed so super.finalize always runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSpatialReferenceBuilder.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
