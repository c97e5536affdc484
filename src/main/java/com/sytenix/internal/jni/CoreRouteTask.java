package com.sytenix.internal.jni;

public class CoreRouteTask implements CoreLoadable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreRouteTask() {
  }

  public CoreRouteTask(Object arg0) {
    mHandle = nativeCreateWithObject(arg0);
  }
  private static native long nativeCreateWithObject(Object arg0);

  public CoreRouteTask(Object arg0, Object arg1) {
    mHandle = nativeCreate2(arg0, arg1);
  }
  private static native long nativeCreate2(Object arg0, Object arg1);

  public static CoreRouteTask createCoreRouteTaskFromHandle(long handle) {
    if (handle == 0) return null;
    CoreRouteTask ret = new CoreRouteTask();
    ret.mHandle = handle;
    return ret;
  }

  public Object createDefaultParametersAsync() {
    return nativeCreateDefaultParametersAsync(getHandle());
  }
  private static native Object nativeCreateDefaultParametersAsync(long handle);

  public Object createParametersAsync(CoreFeatureCollection arg0) {
    return nativeCreateParametersAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native Object nativeCreateParametersAsync(long handle, long arg0);

  public Object createParametersWithPortalItemAsync(CorePortalItem arg0) {
    return nativeCreateParametersWithPortalItemAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native Object nativeCreateParametersWithPortalItemAsync(long handle, long arg0);

  public static Object createRouteResultAsync(CorePortalItem arg0) {
    return nativeCreateRouteResultAsync((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native Object nativeCreateRouteResultAsync(long arg0);

  public static Object createRouteResultWithFeatureCollectionAsync(CoreFeatureCollection arg0) {
    return nativeCreateRouteResultWithFeatureCollectionAsync((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native Object nativeCreateRouteResultWithFeatureCollectionAsync(long arg0);

  public Object refreshRouteAsync(CoreRouteResult arg0, Object arg1, CoreTravelMode arg2, Object arg3, CoreLocation arg4, Object arg5) {
    return nativeRefreshRouteAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1, (arg2 != null ? arg2.getHandle() : 0), arg3, (arg4 != null ? arg4.getHandle() : 0), arg5);
  }
  private static native Object nativeRefreshRouteAsync(long handle, long arg0, Object arg1, long arg2, Object arg3, long arg4, Object arg5);

  public Object getResourceProvider() {
    return nativeGetResourceProvider(getHandle());
  }
  private static native Object nativeGetResourceProvider(long handle);

  public void setResourceProvider(Object value) {
    nativeSetResourceProvider(getHandle(), value);
  }
  private static native void nativeSetResourceProvider(long handle, Object value);

  public CoreRouteTaskInfo getRouteTaskInfo() {
    return CoreRouteTaskInfo.createCoreRouteTaskInfoFromHandle(nativeGetRouteTaskInfo(getHandle()));
  }
  private static native long nativeGetRouteTaskInfo(long handle);

  public Object solveRouteAsync(CoreRouteParameters arg0) {
    return nativeSolveRouteAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native Object nativeSolveRouteAsync(long handle, long arg0);

  public CoreTransportationNetworkDataset getTransportationNetworkDataset() {
    return CoreTransportationNetworkDataset.createCoreTransportationNetworkDatasetFromHandle(nativeGetTransportationNetworkDataset(getHandle()));
  }
  private static native long nativeGetTransportationNetworkDataset(long handle);

  public Object getUrl() {
    return nativeGetUrl(getHandle());
  }
  private static native Object nativeGetUrl(long handle);

  @Override
  public CoreLoadStatus getLoadStatus() {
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
}
