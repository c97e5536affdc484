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

  public CoreTask addAttachment(Object arg0, Object arg1, Object arg2) {
    return CoreTask.createCoreTaskFromHandle(nativeAddAttachment(getHandle(), arg0, arg1, arg2));
  }
  private static native long nativeAddAttachment(long handle, Object arg0, Object arg1, Object arg2);

  public boolean getCanEditAttachments() {
    return nativeGetCanEditAttachments(getHandle());
  }
  private static native boolean nativeGetCanEditAttachments(long handle);

  public boolean getCanUpdateGeometry() {
    return nativeGetCanUpdateGeometry(getHandle());
  }
  private static native boolean nativeGetCanUpdateGeometry(long handle);

  public CoreTask deleteAttachment(Object arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeDeleteAttachment(getHandle(), arg0));
  }
  private static native long nativeDeleteAttachment(long handle, Object arg0);

  public CoreTask deleteAttachments(CoreVector arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeDeleteAttachments(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeDeleteAttachments(long handle, long arg0);

  public Object getFeatureSubtype() {
    return nativeGetFeatureSubtype(getHandle());
  }
  private static native Object nativeGetFeatureSubtype(long handle);

  public CoreTask fetchAttachments() {
    return CoreTask.createCoreTaskFromHandle(nativeFetchAttachments(getHandle()));
  }
  private static native long nativeFetchAttachments(long handle);

  public Object relateFeature(CoreArcGISFeature arg0) {
    return nativeRelateFeature(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native Object nativeRelateFeature(long handle, long arg0);

  public Object relateFeatureWithRelationshipInfo(CoreArcGISFeature arg0, Object arg1) {
    return nativeRelateFeatureWithRelationshipInfo(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1);
  }
  private static native Object nativeRelateFeatureWithRelationshipInfo(long handle, long arg0, Object arg1);

  public Object unrelateFeature(CoreArcGISFeature arg0) {
    return nativeUnrelateFeature(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native Object nativeUnrelateFeature(long handle, long arg0);

  public CoreTask updateAttachment(Object arg0, Object arg1, Object arg2, Object arg3) {
    return CoreTask.createCoreTaskFromHandle(nativeUpdateAttachment(getHandle(), arg0, arg1, arg2, arg3));
  }
  private static native long nativeUpdateAttachment(long handle, Object arg0, Object arg1, Object arg2, Object arg3);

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
