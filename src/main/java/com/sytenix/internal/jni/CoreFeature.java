/*
 * Wraps a native feature by handle, reading attributes, geometry, table and object type from
 * native on each call and passing geometry changes and a change listener down. Two factories
 * exist: createCoreFeatureFromHandle wraps any non-zero handle as a plain CoreFeature, while
 * createFromHandle picks a subclass by object type. close and dispose both free the native object,
 * and the zeroed handle makes repeat calls do nothing.
 */
package com.sytenix.internal.jni;

public class CoreFeature implements CoreGeoElement, CoreInstanceId, java.io.Closeable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFeature() {
  }

  /**
   * Does not inspect the object type, so the result is a base CoreFeature even for a handle that
   * createFromHandle would wrap as a subclass.
   */
  public static CoreFeature createCoreFeatureFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFeature ret = new CoreFeature();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * Picks the Java subclass from the native object type, so that callers get the feature wrapper
   * of the object's own kind. A zero handle returns null without querying native.
   */
  public static CoreFeature createFromHandle(long handle) {
    CoreFeature result = null;
    if (handle != 0) {
      // The type is read before wrapping, so on an unsupported type the handle is never taken over.
      CoreFeatureObjectType objectType = CoreFeatureObjectType.fromValue(nativeGetObjectType(handle));
      switch (objectType) {
        case ARCGISFEATURE:
          result = CoreArcGISFeature.createCoreArcGISFeatureFromHandle(handle);
          break;
        default:
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType.toString());
      }
    }

    return result;
  }

  @Override
  public void close() {
    dispose();
  }

  @Override
  public long getInstanceId() {
    // Reads the instance id from native on each call; nothing is cached in the wrapper.
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);

  @Override
  public CoreDictionary getAttributes() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
  }
  private static native long nativeGetAttributes(long handle);

  @Override
  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }
  private static native long nativeGetGeometry(long handle);

  public void setGeometry(CoreGeometry value) {
    // A null geometry is sent to native as handle 0.
    nativeSetGeometry(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetGeometry(long handle, long value);

  public CoreFeatureTable getFeatureTable() {
    return CoreFeatureTable.createFromHandle(nativeGetFeatureTable(getHandle()));
  }
  private static native long nativeGetFeatureTable(long handle);

  /**
   * Reads the type code from native on each call and converts it through
   * CoreFeatureObjectType.fromValue.
   */
  public CoreFeatureObjectType getObjectType() {
    return CoreFeatureObjectType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);

  public boolean isAddedToTable() {
    return nativeIsAddedToTable(getHandle());
  }
  private static native boolean nativeIsAddedToTable(long handle);

  public boolean refresh() {
    return nativeRefresh(getHandle());
  }
  private static native boolean nativeRefresh(long handle);

  public void setGeometryOrAttributesChangedCallback(CoreChangedCallbackListener listener) {
    // The listener object is handed to native as is, and a null listener is forwarded unchanged.
    nativeSetGeometryOrAttributesChangedCallback(getHandle(), listener);
  }
  private static native void nativeSetGeometryOrAttributesChangedCallback(long handle, Object listener);
}
