package com.sytenix.internal.jni;

public class CorePortalItem extends CoreItem implements CoreJSONSerializable, CoreLoadable {
  protected CorePortalItem() {
  }

  public CorePortalItem(Object arg0) {
    mHandle = nativeCreateWithObject(arg0);
  }
  private static native long nativeCreateWithObject(Object arg0);

  public CorePortalItem(Object arg0, CorePortal arg1) {
    mHandle = nativeCreate2(arg0, (arg1 != null ? arg1.getHandle() : 0));
  }
  private static native long nativeCreate2(Object arg0, long arg1);

  public static CorePortalItem createCorePortalItemFromHandle(long handle) {
    if (handle == 0) return null;
    CorePortalItem ret = new CorePortalItem();
    ret.mHandle = handle;
    return ret;
  }

  public CorePortalAccess getAccess() {
    return CorePortalAccess.fromValue(nativeGetAccess(getHandle()));
  }
  private static native int nativeGetAccess(long handle);

  public void setAccess(CorePortalAccess value) {
    nativeSetAccess(getHandle(), value.getValue());
  }
  private static native void nativeSetAccess(long handle, int value);

  public CorePortal getPortal() {
    return CorePortal.createCorePortalFromHandle(nativeGetPortal(getHandle()));
  }
  private static native long nativeGetPortal(long handle);

  public Object getServiceURL() {
    return nativeGetServiceURL(getHandle());
  }
  private static native Object nativeGetServiceURL(long handle);

  public Object getThumbnail() {
    return nativeGetThumbnail(getHandle());
  }
  private static native Object nativeGetThumbnail(long handle);

  public CorePortalItemType getType() {
    return CorePortalItemType.fromValue(nativeGetType(getHandle()));
  }
  private static native int nativeGetType(long handle);

  public void setType(CorePortalItemType value) {
    nativeSetType(getHandle(), value.getValue());
  }
  private static native void nativeSetType(long handle, int value);

  public Object getUrl() {
    return nativeGetUrl(getHandle());
  }
  private static native Object nativeGetUrl(long handle);

  @Override
  public String toJSON() {
    byte[] bytes = nativeToJSON(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeToJSON(long handle);

  @Override
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }
  private static native long nativeGetUnknownJSON(long handle);

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }
  private static native long nativeGetUnsupportedJSON(long handle);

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
