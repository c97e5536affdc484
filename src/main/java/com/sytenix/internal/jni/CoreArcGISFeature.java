package com.sytenix.internal.jni;

public class CoreArcGISFeature extends CoreFeature implements CoreLoadable {
  protected CoreArcGISFeature() {
  }

  public static CoreArcGISFeature createCoreArcGISFeatureFromHandle(long handle) {
    if (handle == 0) return null;
    CoreArcGISFeature ret = new CoreArcGISFeature();
    ret.mHandle = handle;
    return ret;
  }

  public boolean getCanEditAttachments() {
    return nativeGetCanEditAttachments(getHandle());
  }
  private static native boolean nativeGetCanEditAttachments(long handle);

  public boolean getCanUpdateGeometry() {
    return nativeGetCanUpdateGeometry(getHandle());
  }
  private static native boolean nativeGetCanUpdateGeometry(long handle);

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
