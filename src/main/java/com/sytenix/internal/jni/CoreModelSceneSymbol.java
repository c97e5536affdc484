/*
 * Scene symbol extending the marker symbol with symbol size units and a URI, and implementing the
 * load contract by forwarding load, retry, cancel, status, error and callback calls to native
 * code. Construction takes one or two plain Objects, whose accepted types are decided by native
 * code.
 */
package com.sytenix.internal.jni;

public class CoreModelSceneSymbol extends CoreMarkerSceneSymbol implements CoreLoadable {
  protected CoreModelSceneSymbol() {
  }

  /**
   * The single Object is passed to native code unchanged.
   */
  public CoreModelSceneSymbol(Object arg0) {
    mHandle = nativeCreateWithObject(arg0);
  }
  private static native long nativeCreateWithObject(Object arg0);

  /**
   * The two-argument form passes both Objects unchanged to a separate native creator.
   */
  public CoreModelSceneSymbol(Object arg0, Object arg1) {
    mHandle = nativeCreate2(arg0, arg1);
  }
  private static native long nativeCreate2(Object arg0, Object arg1);

  public static CoreModelSceneSymbol createCoreModelSceneSymbolFromHandle(long handle) {
    if (handle == 0) return null;
    CoreModelSceneSymbol ret = new CoreModelSceneSymbol();
    ret.mHandle = handle;
    return ret;
  }

  public CoreSymbolSizeUnits getSymbolSizeUnits() {
    return CoreSymbolSizeUnits.fromValue(nativeGetSymbolSizeUnits(getHandle()));
  }
  private static native int nativeGetSymbolSizeUnits(long handle);

  public void setSymbolSizeUnits(CoreSymbolSizeUnits value) {
    // A null units value throws NullPointerException at getValue before any native call.
    nativeSetSymbolSizeUnits(getHandle(), value.getValue());
  }
  private static native void nativeSetSymbolSizeUnits(long handle, int value);

  public String getUri() {
    byte[] bytes = nativeGetUri(getHandle());
    // UTF-8 bytes come from native code; null stays null.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetUri(long handle);

  @Override
  public CoreLoadStatus getLoadStatus() {
    // The integer status code is decoded by CoreLoadStatus.fromValue.
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }
  private static native int nativeGetLoadStatus(long handle);

  @Override
  public CoreError getLoadError() {
    // Null when native code returns handle zero for the error.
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
    // load, retryLoad and cancelLoad forward with no Java-side state or checks; results are
    // observed through the status, the error or the registered callbacks.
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
