/*
 * Wraps a native model object by handle and exposes wrappers for its basemap, floor manager,
 * initial viewpoint, item, operational layers, spatial reference, tables and transportation
 * networks; only the initial viewpoint and item can be set. It implements CoreLoadable: load,
 * retryLoad and cancelLoad forward to native code, and the load status, load error and two
 * listener setters report on that work. getInstanceId gives a native id for the object.
 */
package com.sytenix.internal.jni;

public class CoreGeoModel implements CoreLoadable, CoreInstanceId {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Zeroing the handle after freeing makes repeated calls harmless.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGeoModel() {
  }

  /**
   * A zero handle yields null; the protected constructor allocates nothing, so only the adopted
   * handle is held.
   */
  public static CoreGeoModel createCoreGeoModelFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeoModel ret = new CoreGeoModel();
    ret.mHandle = handle;
    return ret;
  }

  public CoreBasemap getBasemap() {
    return CoreBasemap.createCoreBasemapFromHandle(nativeGetBasemap(getHandle()));
  }
  private static native long nativeGetBasemap(long handle);

  public CoreFloorManager getFloorManager() {
    return CoreFloorManager.createCoreFloorManagerFromHandle(nativeGetFloorManager(getHandle()));
  }
  private static native long nativeGetFloorManager(long handle);

  public CoreViewpoint getInitialViewpoint() {
    return CoreViewpoint.createCoreViewpointFromHandle(nativeGetInitialViewpoint(getHandle()));
  }
  private static native long nativeGetInitialViewpoint(long handle);

  public void setInitialViewpoint(CoreViewpoint value) {
    // A null viewpoint is sent as handle 0, and setItem below does the same for a null item.
    nativeSetInitialViewpoint(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetInitialViewpoint(long handle, long value);

  public CoreItem getItem() {
    return CoreItem.createCoreItemFromHandle(nativeGetItem(getHandle()));
  }
  private static native long nativeGetItem(long handle);

  public void setItem(CoreItem value) {
    nativeSetItem(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetItem(long handle, long value);

  public CoreVector getOperationalLayers() {
    // Operational layers and tables come back as CoreVector wrappers, while transportation
    // networks come back as a CoreArray.
    return CoreVector.createCoreVectorFromHandle(nativeGetOperationalLayers(getHandle()));
  }
  private static native long nativeGetOperationalLayers(long handle);

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }
  private static native long nativeGetSpatialReference(long handle);

  public CoreVector getTables() {
    return CoreVector.createCoreVectorFromHandle(nativeGetTables(getHandle()));
  }
  private static native long nativeGetTables(long handle);

  public CoreArray getTransportationNetworks() {
    return CoreArray.createCoreArrayFromHandle(nativeGetTransportationNetworks(getHandle()));
  }
  private static native long nativeGetTransportationNetworks(long handle);

  @Override
  public CoreLoadStatus getLoadStatus() {
    // The integer from native code is turned into a constant by CoreLoadStatus.fromValue.
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }
  private static native int nativeGetLoadStatus(long handle);

  @Override
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }
  private static native long nativeGetLoadError(long handle);

  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
    // The listener crosses to native code typed as Object, so its interface type is checked only
    // by the Java signature; the done-loading setter works the same way.
    nativeSetLoadStatusChangedCallback(getHandle(), listener);
  }
  private static native void nativeSetLoadStatusChangedCallback(long handle, Object listener);

  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
    nativeSetDoneLoadingCallback(getHandle(), listener);
  }
  private static native void nativeSetDoneLoadingCallback(long handle, Object listener);

  @Override
  public void load() {
    // The load, retry and cancel calls take no arguments and return nothing, so the outcome is
    // read through getLoadStatus, getLoadError or the registered listeners.
    nativeLoad(getHandle());
  }
  private static native void nativeLoad(long handle);

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }
  private static native void nativeRetryLoad(long handle);

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }
  private static native void nativeCancelLoad(long handle);

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
}
