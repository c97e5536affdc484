package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The spatial reference used to localize a geometry or the view.
 */
public class CoreSpatialReference implements Closeable, CoreJSONSerializable {

  /**
   * Flips once from false to true, so the native object is destroyed at most once even if close
   * and the finalizer both run.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  // Used by Java to store a weak global reference to the C++ instance.
  @SuppressWarnings("unused")
  protected long mWeakGlobalReferenceHelper;
  /**
   * Address of the native object. Zero means none is held or it has already been released. Every
   * native call receives this value, including zero after disposal.
   */
  protected long mHandle;

  static {
    // Class initialization runs this before any native method of this class can be called.
    ArcGISEnvironment.initialize();
  }

  private static native long nativeCreateVerticalWKID(
      int wkid, int latestVerticalWkid);

  private static native long nativeFromJSON(String string);

  private static native long nativeGetBaseGeographic(long jptr);

  private static native double nativeGetConvergenceAngle(long jptr, long point);

  private static native boolean nativeGetHasVertical(long jptr);

  private static native long nativeGetHash(long jptr);

  private static native boolean nativeGetIsGeographic(long jptr);

  private static native boolean nativeGetIsPannable(long jptr);

  private static native boolean nativeGetIsProjected(long jptr);

  private static native long nativeGetPrecisionDescriptor(long jptr);

  private static native double nativeGetResolution(long jptr);

  private static native double nativeGetTolerance(long jptr);

  private static native long nativeGetUnit(long jptr);

  private static native long nativeGetUnknownJSON(long jptr);

  private static native long nativeGetUnsupportedJSON(long jptr);

  private static native double nativeGetVerticalResolution(long jptr);

  private static native double nativeGetVerticalTolerance(long jptr);

  private static native long nativeGetVerticalUnit(long jptr);

  private static native int nativeGetVerticalWKID(long jptr);

  private static native int nativeGetWKID(long jptr);

  private static native byte[] nativeGetWKText(long jptr);

  private static native byte[] nativeToJSON(long jptr);

  private static native long nativeCreate(int wkid);

  private static native long nativeCreateFromWKText(String wktString);

  private static native long nativeCreateWithPrecisionDescriptor(long sref, long descriptor);

  private static native long nativeWebMercator();

  private static native long nativeWGS84();

  private static native boolean nativeEquals(long jptr, long other);

  public static native void nativeDestroy(long jptr);

  public CoreSpatialReference() {
  }

  /**
   * Instantiates a new core spatial reference.
   *
   * @param handle the native handle
   */
  public static CoreSpatialReference createCoreSpatialReferenceFromHandle(long handle) {
    // A zero handle yields null rather than an empty wrapper. Otherwise the new wrapper takes
    // ownership of the handle and destroys it when disposed or finalized.
    CoreSpatialReference instance = null;
    if (handle != 0) {
      instance = new CoreSpatialReference();
      if (instance.mHandle != 0) {
        nativeDestroy(instance.mHandle);
      }
      instance.mHandle = handle;
    }

    return instance;
  }

  private void disposeInner() {
    // compareAndSet lets only the first caller through, so a second close or a racing finalizer
    // does nothing.
    if (mDisposed.compareAndSet(false, true)) {

      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Cleared so that later calls pass zero rather than the released address.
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
   * Compares this spatial reference to the supplied one.
   *
   * @param other The spatial reference with which to compare this one
   * @return True if the native comparison reports them as equal
   */
  public boolean equals(CoreSpatialReference other) {

    // This overloads rather than overrides Object.equals, so equals(Object) and hash-based
    // collections still compare by identity. A null argument is sent to the native side as handle
    // zero.
    long otherHandle = 0;
    if (other != null) {
      otherHandle = other.getHandle();
    }
    return nativeEquals(getHandle(), otherHandle);
  }

  /**
   * Returns the base geographic spatial reference
   */
  public CoreSpatialReference getBaseGeographic() {

    // Each call returns a new wrapper that owns its own handle and must be closed by the caller.
    // The result is null when the native call returns zero.
    return createCoreSpatialReferenceFromHandle(nativeGetBaseGeographic(getHandle()));
  }

  /**
   * Returns the convergence angle at the specified point.
   *
   * @param point the coordinate in this spatial reference.
   * @return the convergence angle of the meridians
   */
  public double getConvergenceAngle(CorePoint point) {
    // A null point is passed as handle zero, the same convention as equals.
    long pointHandle = 0;
    if (point != null) {
      pointHandle = point.getHandle();
    }
    return nativeGetConvergenceAngle(getHandle(), pointHandle);
  }

  /**
   * Returns true for spatial references having a vertical component
   */
  public boolean getHasVertical() {

    return nativeGetHasVertical(getHandle());
  }

  /**
   * Returns the hash value for this spatial reference
   */
  public long getHash() {

    return nativeGetHash(getHandle());
  }

  /**
   * Returns true for spatial references having a geographic coordinate system (GCS)
   */
  public boolean getIsGeographic() {

    return nativeGetIsGeographic(getHandle());
  }

  /**
   * Returns true for spatial references that can be continuously panned
   */
  public boolean getIsPannable() {

    return nativeGetIsPannable(getHandle());
  }

  /**
   * Returns true for spatial references having a projected coordinate system (PCS)
   */
  public boolean getIsProjected() {

    return nativeGetIsProjected(getHandle());
  }

  /**
   * Gets the CoreSpatialReferencePrecisionDescriptor data.
   */
  public CoreSpatialReferencePrecisionDescriptor getPrecisionDescriptor() {

    return CoreSpatialReferencePrecisionDescriptor.createCoreSpatialReferencePrecisionDescriptorFromHandle(nativeGetPrecisionDescriptor(getHandle()));
  }

  /**
   * Gets the spatial reference resolution of this spatial reference
   */
  public double getResolution() {

    return nativeGetResolution(getHandle());
  }

  /**
   * Gets the spatial reference tolerance of this spatial reference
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
   * Gets the unknown json stored for this type.
   */
  public CoreDictionary getUnknownJSON() {

    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  /**
   * Gets the unsupported json stored for this type.
   */
  public CoreDictionary getUnsupportedJSON() {

    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  /**
   * Gets the vertical resolution of this spatial reference
   */
  public double getVerticalResolution() {

    return nativeGetVerticalResolution(getHandle());
  }

  /**
   * Gets the vertical tolerance of this spatial reference
   */
  public double getVerticalTolerance() {

    return nativeGetVerticalTolerance(getHandle());
  }

  /**
   * Gets the vertical linear unit
   */
  public CoreLinearUnit getVerticalUnit() {

    return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetVerticalUnit(getHandle()));
  }

  /**
   * Gets the global vertical WKID for this spatial reference
   */
  public int getVerticalWKID() {

    return nativeGetVerticalWKID(getHandle());
  }

  /**
   * Gets the global horizontal WKID for this spatial reference
   */
  public int getWKID() {

    return nativeGetWKID(getHandle());
  }

  /**
   * Gets the textual representation of this spatial reference
   */
  public String getWKText() {

    // The native text arrives as UTF-8 bytes. A null array yields null rather than an empty
    // string.
    byte[] tmpArray = nativeGetWKText(getHandle());
    return tmpArray != null ? new String(tmpArray, StandardCharsets.UTF_8) : null;
  }

  /**
   * Returns the JSON string representation for this type.
   *
   * @return A JSON string
   */
  public String toJSON() {

    byte[] tmpArray = nativeToJSON(getHandle());
    return tmpArray != null ? new String(tmpArray, StandardCharsets.UTF_8) : null;
  }

  /**
   * Instantiates a new core spatial reference.
   *
   * @param wkid the global WKID
   */
  public CoreSpatialReference(int wkid) {

    // The new object owns this handle and must be closed to release it.
    mHandle = nativeCreate(wkid);
  }

  /**
   * Instantiates a new core spatial reference.
   *
   * @param wktText the text
   */
  public CoreSpatialReference(String wktText) {

    mHandle = nativeCreateFromWKText(wktText);
  }

  /**
   * Instantiates a new core spatial reference.
   *
   * @param wkid the global WKID
   * @param vwkid the vertical WKID
   */
  public CoreSpatialReference(int wkid, int vwkid) {

    mHandle = nativeCreateVerticalWKID(wkid, vwkid);
  }

  /**
   * Instantiates a new core spatial reference.
   *
   * @param spatialReference the CoreSpatialReference
   * @param descriptor the CoreSpatialReferencePrecisionDescriptor
   */
  public CoreSpatialReference(CoreSpatialReference spatialReference, CoreSpatialReferencePrecisionDescriptor descriptor) {
    // Either argument may be null and is then passed as zero. Neither input is closed here, so the
    // caller still has to close both.
    long spatialReferenceHandle = 0;
    if (spatialReference != null) {
      spatialReferenceHandle = spatialReference.getHandle();
    }

    long descriptorHandle = 0;
    if (descriptor != null) {
      descriptorHandle = descriptor.getHandle();
    }

    mHandle = nativeCreateWithPrecisionDescriptor(spatialReferenceHandle, descriptorHandle);
  }

  public static CoreSpatialReference WGS84() {

    // Each call returns a new wrapper owning the returned handle, or null if that handle is zero.
    return createCoreSpatialReferenceFromHandle(nativeWGS84());
  }

  public static CoreSpatialReference webMercator() {

    return createCoreSpatialReferenceFromHandle(nativeWebMercator());
  }

  public static CoreSpatialReference fromJSON(String jsonString) {

    // The result is null when the native call returns zero; otherwise the caller must close it.
    return createCoreSpatialReferenceFromHandle(nativeFromJSON(jsonString));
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
    // This is a safety net for instances that were never closed. An exception is printed and
    // swallowed so that super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSpatialReference.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
