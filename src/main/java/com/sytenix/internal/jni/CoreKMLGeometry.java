/*
 * Wraps a native KML geometry handle in a Java object that can be closed. Instances come either
 * from the public constructors, which ask native code for a new handle, or from the factory
 * methods, which adopt an existing one; createFromHandle reads the native object type first and
 * passes the handle to the matching subclass factory. Getters pass the stored handle to static
 * native methods and turn the returned int codes or handles into enum values or wrapper objects.
 * The handle is released at most once, by close, dispose or the finalizer, after which it reads as
 * zero.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLGeometry implements Closeable {
  static {
    // Runs when the class is first used, so ArcGISEnvironment.initialize is called before any
    // constructor or static method here, native ones included.
    ArcGISEnvironment.initialize();
  }

  /**
   * Becomes true on the first disposal, so the handle reaches nativeDestroy once even if close,
   * dispose and the finalizer all run or race.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mWeakGlobalReferenceHelper;
  protected long mHandle;

  public CoreKMLGeometry() {
  }

  public static CoreKMLGeometry createCoreKMLGeometryFromHandle(long handle) {
    CoreKMLGeometry instance = null;
    // A zero handle yields null rather than a wrapper with no handle.
    if (handle != 0) {
      instance = new CoreKMLGeometry();
      if (instance.mHandle != 0)
        nativeDestroy(instance.mHandle);
      instance.mHandle = handle;
    }

    return instance;
  }

  public static CoreKMLGeometry createFromHandle(long handle) {
    CoreKMLGeometry instance = null;
    if (handle != 0) {
      // The type is read from native code before any wrapper exists, so the handle must be live;
      // for example, a handle whose type is KMLTRACK comes back as a CoreKMLTrack.
      CoreKMLGeometryObjectType objectType = CoreKMLGeometryObjectType.fromValue(nativeGetObjectType(handle));
      switch (objectType) {
        case KMLGEOMETRY:
          instance =  CoreKMLGeometry.createCoreKMLGeometryFromHandle(handle);
          break;
        case KMLMODEL:
          instance =  CoreKMLModel.createCoreKMLModelFromHandle(handle);
          break;
        case KMLMULTIGEOMETRY:
          instance =  CoreKMLMultiGeometry.createCoreKMLMultiGeometryFromHandle(handle);
          break;
        case KMLMULTITRACK:
          instance =  CoreKMLMultiTrack.createCoreKMLMultiTrackFromHandle(handle);
          break;
        case KMLTRACK:
          instance =  CoreKMLTrack.createCoreKMLTrackFromHandle(handle);
          break;
        default:
          // Reached for any object type without a case above, so the caller gets an exception
          // instead of a wrapper.
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType.toString());
      }
    }
    return instance;
  }

  public native static void nativeDestroy(long handle);

  private void disposeInner() {
    // Only the first caller passes compareAndSet; every later call does nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0)
        nativeDestroy(getHandle());
      // Zeroed so getHandle returns zero afterwards and later native calls receive zero.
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
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreKMLGeometry.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      // In finally so the superclass finalizer still runs when disposal throws.
      super.finalize();
    }
  }

  private native static boolean nativeEquals(long handle, long other);

  public boolean equals(CoreKMLGeometry other) {
    // A null argument is sent as handle zero, and the comparison itself is done in native code.
    return nativeEquals(this.getHandle(), other == null ? 0 : other.getHandle());
  }

  private native static int nativeGetAltitudeMode(long handle);

  /**
   * Gets the altitude mode of the KML geometry.
   *
   */
  public CoreKMLAltitudeMode getAltitudeMode() {
    return CoreKMLAltitudeMode.fromValue(nativeGetAltitudeMode(getHandle()));
  }

  private native static long nativeGetGeometry(long handle);

  /**
   * Gets the geometry.
   *
   */
  public CoreGeometry getGeometry() {
    // Each call builds a fresh Java wrapper around the returned handle through
    // CoreGeometry.createFromHandle.
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }

  public long getHandle() {
    return this.mHandle;
  }

  private native static boolean nativeGetIsExtruded(long handle);

  /**
   * Gets a bool value indicating whether the geometry is extruded.
   *
   */
  public boolean getIsExtruded() {
    return nativeGetIsExtruded(getHandle());
  }

  private native static boolean nativeGetIsTessellated(long handle);

  /**
   * Gets a bool value indicating whether the geometry is tessellated.
   *
   */
  public boolean getIsTessellated() {
    return nativeGetIsTessellated(getHandle());
  }

  private native static int nativeGetObjectType(long handle);

  /**
   * Gets the KML geometry object type.
   *
   */
  public CoreKMLGeometryObjectType getObjectType() {
    return CoreKMLGeometryObjectType.fromValue(nativeGetObjectType(getHandle()));
  }

  private native static int nativeGetType(long handle);

  /**
   * Gets the KML geometry type.
   *
   */
  public CoreKMLGeometryType getType() {
    return CoreKMLGeometryType.fromValue(nativeGetType(getHandle()));
  }

  private native static long nativeHash(long handle);

  public long hash() {
    return nativeHash(getHandle());
  }

  private static native long nativeCreateWithGeometryAndAltitudeMode(long geometryHandle, int altitudeMode);

  public CoreKMLGeometry(CoreGeometry geometry, CoreKMLAltitudeMode altitudeMode) {
    // A null geometry is sent as handle zero, but altitudeMode must not be null because getValue
    // is called on it; the new handle is owned by this wrapper.
    mHandle = nativeCreateWithGeometryAndAltitudeMode(geometry == null ? 0 : geometry.getHandle(), altitudeMode.getValue());
  }

  private static native long nativeCreateWithIsExtruded(long geometryHandle, int altitudeMode, boolean isExtruded);

  public CoreKMLGeometry(CoreGeometry geometry, CoreKMLAltitudeMode altitudeMode, boolean isExtruded) {
    mHandle = nativeCreateWithIsExtruded(geometry == null ? 0 : geometry.getHandle(), altitudeMode.getValue(), isExtruded);
  }

  private static native long nativeCreateWithIsExtrudedAndIsTessellated(long geometryHandle, int altitudeMode, boolean isExtruded, boolean isTessellated);

  public CoreKMLGeometry(CoreGeometry geometry, CoreKMLAltitudeMode altitudeMode, boolean isExtruded, boolean isTessellated) {
    mHandle = nativeCreateWithIsExtrudedAndIsTessellated(geometry == null ? 0 : geometry.getHandle(), altitudeMode.getValue(), isExtruded, isTessellated);
  }
}
