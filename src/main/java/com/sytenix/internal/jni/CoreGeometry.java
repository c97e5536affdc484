/*
 * Forms the common base of the Java geometry wrappers. Each wrapper holds one native handle, and
 * createFromHandle reads the native type to choose the point, envelope, polyline, polygon or
 * multipoint wrapper. Release goes through disposeInner, whether it starts from close, dispose or
 * the finalizer, and an atomic flag ensures the helper reference and the native object are freed
 * at most once, whichever path comes first. Getters pass the handle to static natives and wrap the
 * results, and fromJSON parses text into a geometry through the same factory.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base of the native immutable geometries. createFromHandle gives the subclass of the native
 * object type.
 */
public class CoreGeometry implements Closeable, CoreJSONSerializable {
  static {
    // Runs as the class is loaded, and therefore before any static method of this class can be
    // called.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  /**
   * Address of a helper that JniHelper releases during disposal; 0 means there is nothing to
   * release.
   */
  protected long mWeakGlobalReferenceHelper;

  /**
   * Set by the first disposal, so later calls from close, dispose or the finalizer skip the
   * release.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected CoreGeometry() {
  }

  /**
   * Returns null for handle 0, otherwise the wrapper subclass that matches the native object
   * type; a type without a wrapper throws UnsupportedOperationException.
   */
  public static CoreGeometry createFromHandle(long handle) {
    if (handle == 0) {
      return null;
    }
    // Reads the type from the raw handle before any wrapper exists. For example, a handle whose
    // type maps to POLYGON is returned as a CorePolygon, typed here as CoreGeometry.
    CoreGeometryType objectType = CoreGeometryType.fromValue(nativeGetObjectType(handle));
    switch (objectType) {
      case POINT:
        return CorePoint.createCorePointFromHandle(handle);
      case ENVELOPE:
        return CoreEnvelope.createCoreEnvelopeFromHandle(handle);
      case POLYLINE:
        return CorePolyline.createCorePolylineFromHandle(handle);
      case POLYGON:
        return CorePolygon.createCorePolygonFromHandle(handle);
      case MULTIPOINT:
        return CoreMultipoint.createCoreMultipointFromHandle(handle);
      default:
        throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType);
    }
  }

  public CoreGeometryType getObjectType() {
    return CoreGeometryType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);

  private void disposeInner() {
    // compareAndSet lets only the first caller through, even if close and the finalizer run at the
    // same time, so the helper and the native object are never freed twice.
    if (mDisposed.compareAndSet(false, true)) {
      if (mWeakGlobalReferenceHelper != 0) {
        JniHelper.destroyWeakGlobalReferenceHelper(mWeakGlobalReferenceHelper);
        mWeakGlobalReferenceHelper = 0;
      }
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // After this, getHandle returns 0, so any later getter passes 0 to native code.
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
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeometry.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public static native void nativeDestroy(long handle);

  public CoreEnvelope getExtent() {
    // Wraps the result directly as an envelope instead of going through createFromHandle's type
    // switch.
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
  }
  private static native long nativeGetExtent(long handle);

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }
  private static native long nativeGetSpatialReference(long handle);

  public boolean getHasM() {
    return nativeGetHasM(getHandle());
  }
  private static native boolean nativeGetHasM(long handle);

  public boolean getHasZ() {
    return nativeGetHasZ(getHandle());
  }
  private static native boolean nativeGetHasZ(long handle);

  public boolean isEmpty() {
    return nativeIsEmpty(getHandle());
  }
  private static native boolean nativeIsEmpty(long handle);

  public String toJSON() {
    // Native code returns the JSON as UTF-8 bytes; a null array becomes a null String.
    byte[] bytes = nativeToJSON(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeToJSON(long handle);

  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }
  private static native long nativeGetUnknownJSON(long handle);

  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }
  private static native long nativeGetUnsupportedJSON(long handle);

  public static CoreGeometry fromJSON(String json) {
    // Parses the JSON natively and wraps the result through createFromHandle, so the caller gets
    // the matching subclass, or null when native code returns handle 0.
    return CoreGeometry.createFromHandle(nativeFromJSON(json));
  }
  private static native long nativeFromJSON(String json);
}
