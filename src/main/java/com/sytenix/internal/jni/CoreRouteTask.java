/*
 * Wraps a native route task that is built from a transportation network dataset, from one string
 * or from two strings, or adopted from a handle. Each asynchronous operation returns a CoreTask
 * wrapping the handle native hands back. These cover default and derived parameters, solving,
 * refreshing a route, and building route results from a portal item or feature collection.
 * Loading, load status callbacks, the API key and the resource provider are all forwarded to
 * native through the same handle, which dispose releases once.
 */
package com.sytenix.internal.jni;

public class CoreRouteTask implements CoreLoadable, CoreAPIKeyResource, CoreResourceable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  /**
   * Leaves mHandle unset; the factory calls this and then assigns the handle.
   */
  protected CoreRouteTask() {
  }

  public CoreRouteTask(CoreTransportationNetworkDataset arg0) {
    // A null dataset is passed to native as handle 0.
    mHandle = nativeCreateWithTransportationNetworkDataset((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native long nativeCreateWithTransportationNetworkDataset(long arg0);

  public CoreRouteTask(String arg0) {
    mHandle = nativeCreateWithString(arg0);
  }
  private static native long nativeCreateWithString(String arg0);

  public CoreRouteTask(String arg0, String arg1) {
    mHandle = nativeCreate2(arg0, arg1);
  }
  private static native long nativeCreate2(String arg0, String arg1);

  public static CoreRouteTask createCoreRouteTaskFromHandle(long handle) {
    if (handle == 0) return null;
    CoreRouteTask ret = new CoreRouteTask();
    ret.mHandle = handle;
    return ret;
  }

  public CoreTask createDefaultParametersAsync() {
    // Only the task handle native returns is wrapped here; the parameters themselves are not read
    // by this method.
    return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultParametersAsync(getHandle()));
  }
  private static native long nativeCreateDefaultParametersAsync(long handle);

  public CoreTask createParametersAsync(CoreFeatureCollection arg0) {
    // A null feature collection becomes handle 0 in the native call.
    return CoreTask.createCoreTaskFromHandle(nativeCreateParametersAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeCreateParametersAsync(long handle, long arg0);

  public CoreTask createParametersWithPortalItemAsync(CorePortalItem arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateParametersWithPortalItemAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeCreateParametersWithPortalItemAsync(long handle, long arg0);

  /**
   * Static, so it needs no route task instance: only the portal item handle goes to native, and
   * that is 0 when the item is null.
   */
  public static CoreTask createRouteResultAsync(CorePortalItem arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateRouteResultAsync((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeCreateRouteResultAsync(long arg0);

  public static CoreTask createRouteResultWithFeatureCollectionAsync(CoreFeatureCollection arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateRouteResultWithFeatureCollectionAsync((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeCreateRouteResultWithFeatureCollectionAsync(long arg0);

  public CoreTask refreshRouteAsync(CoreRouteResult arg0, int arg1, CoreTravelMode arg2, int arg3, CoreLocation arg4, CoreDateTime arg5) {
    // Each object argument becomes its handle, with null becoming 0; the two int arguments pass
    // through unchanged.
    return CoreTask.createCoreTaskFromHandle(nativeRefreshRouteAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1, (arg2 != null ? arg2.getHandle() : 0), arg3, (arg4 != null ? arg4.getHandle() : 0), (arg5 != null ? arg5.getHandle() : 0)));
  }
  private static native long nativeRefreshRouteAsync(long handle, long arg0, int arg1, long arg2, int arg3, long arg4, long arg5);

  public CoreResourceProvider getResourceProvider() {
    // Builds a new provider wrapper around whatever handle native currently holds.
    return CoreResourceProvider.createCoreResourceProviderFromHandle(nativeGetResourceProvider(getHandle()));
  }
  private static native long nativeGetResourceProvider(long handle);

  public void setResourceProvider(CoreResourceProvider value) {
    // A null provider is sent as 0.
    nativeSetResourceProvider(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetResourceProvider(long handle, long value);

  public CoreRouteTaskInfo getRouteTaskInfo() {
    return CoreRouteTaskInfo.createCoreRouteTaskInfoFromHandle(nativeGetRouteTaskInfo(getHandle()));
  }
  private static native long nativeGetRouteTaskInfo(long handle);

  public CoreTask solveRouteAsync(CoreRouteParameters arg0) {
    // Null parameters are sent as handle 0.
    return CoreTask.createCoreTaskFromHandle(nativeSolveRouteAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeSolveRouteAsync(long handle, long arg0);

  public CoreTransportationNetworkDataset getTransportationNetworkDataset() {
    return CoreTransportationNetworkDataset.createCoreTransportationNetworkDatasetFromHandle(nativeGetTransportationNetworkDataset(getHandle()));
  }
  private static native long nativeGetTransportationNetworkDataset(long handle);

  public String getUrl() {
    byte[] bytes = nativeGetUrl(getHandle());
    // A null byte array gives null; otherwise the bytes are decoded as UTF-8.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetUrl(long handle);

  @Override
  public CoreLoadStatus getLoadStatus() {
    // The native int goes through CoreLoadStatus.fromValue, which decides how an undefined int is
    // handled.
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
    // The listener object itself is handed to native, unlike the cancel callback in CoreRequest,
    // which passes a reference helper.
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
    // Starts loading with a single native call; no Java-side state tracks its progress.
    nativeLoad(getHandle());
  }
  private static native void nativeLoad(long handle);

  @Override
  public void retryLoad() {
    // Forwards the retry straight to native on the same handle.
    nativeRetryLoad(getHandle());
  }
  private static native void nativeRetryLoad(long handle);

  @Override
  public void cancelLoad() {
    // Forwards the cancellation straight to native.
    nativeCancelLoad(getHandle());
  }
  private static native void nativeCancelLoad(long handle);

  @Override
  public String getApiKey() {
    byte[] bytes = nativeGetApiKey(getHandle());
    // The key arrives as bytes and is decoded as UTF-8, with null kept as null.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }

  private static native byte[] nativeGetApiKey(long handle);

  @Override
  public void setAPIKey(String arg0) {
    // The key is passed to native as a Java String, whereas getApiKey receives bytes and decodes
    // them.
    nativeSetAPIKey(getHandle(), arg0);
  }

  private static native void nativeSetAPIKey(long handle, String arg0);
}
