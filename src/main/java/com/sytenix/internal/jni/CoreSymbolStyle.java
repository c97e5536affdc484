/*
 * Wraps a native symbol style that can be loaded. A style is built from a string, from a portal
 * item, from a string with a portal, or through the URL factory, or it is adopted from a handle.
 * Loading is driven by load, retryLoad and cancelLoad, and its progress is reported through
 * getLoadStatus, getLoadError and the two callbacks. The style is queried for its name, location
 * and URL and searched asynchronously. getDefaultSearchParametersAsync, searchSymbolsAsync and
 * getSymbolAsync each return a task wrapper rather than a result. Every call forwards the handle
 * to a static native method.
 */
package com.sytenix.internal.jni;

public class CoreSymbolStyle implements CoreLoadable {
  /**
   * Native pointer released by dispose, which then sets it to 0.
   */
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSymbolStyle() {
  }

  public CoreSymbolStyle(String arg0) {
    mHandle = nativeCreate1(arg0);
  }
  private static native long nativeCreate1(String arg0);

  public CoreSymbolStyle(CorePortalItem arg0) {
    // A null portal item is passed as handle 0.
    mHandle = nativeCreate2((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native long nativeCreate2(long arg0);

  public CoreSymbolStyle(String arg0, CorePortal arg1) {
    // The portal may be null and is then sent as 0; the string is passed as a Java string, not as
    // UTF-8 bytes.
    mHandle = nativeCreate3(arg0, (arg1 != null ? arg1.getHandle() : 0));
  }
  private static native long nativeCreate3(String arg0, long arg1);

  public static CoreSymbolStyle createCoreSymbolStyleFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSymbolStyle ret = new CoreSymbolStyle();
    ret.mHandle = handle;
    return ret;
  }

  public static CoreSymbolStyle createSymbolStyleFromURL(String arg0) {
    // Static factory: a 0 handle from native gives null instead of a style.
    return CoreSymbolStyle.createCoreSymbolStyleFromHandle(nativeCreateSymbolStyleFromURL(arg0));
  }
  private static native long nativeCreateSymbolStyleFromURL(String arg0);

  public CoreTask getDefaultSearchParametersAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeGetDefaultSearchParametersAsync(getHandle()));
  }
  private static native long nativeGetDefaultSearchParametersAsync(long handle);

  public CoreTask getSymbolAsync(CoreVector arg0) {
    // A null vector becomes handle 0; the symbol comes later through the returned task.
    return CoreTask.createCoreTaskFromHandle(nativeGetSymbolAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeGetSymbolAsync(long handle, long arg0);

  public CoreSymbolStyleType getObjectType() {
    return CoreSymbolStyleType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);

  public CorePortal getPortal() {
    return CorePortal.createCorePortalFromHandle(nativeGetPortal(getHandle()));
  }
  private static native long nativeGetPortal(long handle);

  public CorePortalItem getPortalItem() {
    return CorePortalItem.createCorePortalItemFromHandle(nativeGetPortalItem(getHandle()));
  }
  private static native long nativeGetPortalItem(long handle);

  public CoreTask searchSymbolsAsync(CoreSymbolStyleSearchParameters arg0) {
    // Takes a CoreSymbolStyleSearchParameters; null is sent as handle 0, and results arrive
    // through the returned task.
    return CoreTask.createCoreTaskFromHandle(nativeSearchSymbolsAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeSearchSymbolsAsync(long handle, long arg0);

  public String getStyleLocation() {
    byte[] bytes = nativeGetStyleLocation(getHandle());
    // Strings cross as UTF-8 bytes; a null array gives a null string, the same as in getStyleName
    // and getUrl.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetStyleLocation(long handle);

  public String getStyleName() {
    byte[] bytes = nativeGetStyleName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetStyleName(long handle);

  public String getUrl() {
    byte[] bytes = nativeGetUrl(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetUrl(long handle);

  @Override
  public CoreLoadStatus getLoadStatus() {
    // The status is read from native on each call; nothing is cached here.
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
    // The listener is handed to native as a plain Object; nothing in Java keeps a reference to it.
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
