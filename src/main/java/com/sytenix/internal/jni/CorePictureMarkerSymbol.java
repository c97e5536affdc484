/*
 * Wraps a native picture marker symbol and its loading lifecycle through a handle. It can be built
 * empty, from a string, or from a CoreImage. Width, height and opacity are floats forwarded
 * directly, and load status, load error and callbacks come from native code. clone and
 * toMultilayerSymbol return new wrappers around handles that native code produces.
 */
package com.sytenix.internal.jni;

public class CorePictureMarkerSymbol extends CoreMarkerSymbol implements CoreLoadable {
  public CorePictureMarkerSymbol() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public CorePictureMarkerSymbol(String arg0) {
    // The string is passed as a Java String rather than as bytes.
    mHandle = nativeCreateWithObject(arg0);
  }
  private static native long nativeCreateWithObject(String arg0);

  public CorePictureMarkerSymbol(CoreImage arg0) {
    // A null image becomes handle 0.
    mHandle = nativeCreate1((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native long nativeCreate1(long arg0);

  public static CorePictureMarkerSymbol createCorePictureMarkerSymbolFromHandle(long handle) {
    if (handle == 0) return null;
    CorePictureMarkerSymbol ret = new CorePictureMarkerSymbol();
    // The no-argument constructor already allocated a native symbol; freeing it through
    // CoreSymbol.nativeDestroy keeps the adoption from leaking it.
    if (ret.mHandle != 0) CoreSymbol.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public CoreSymbol clone() {
    // Returns the base CoreSymbol type, built from the cloned handle by CoreSymbol's factory.
    return CoreSymbol.createCoreSymbolFromHandle(nativeClone(getHandle()));
  }
  private static native long nativeClone(long handle);

  public float getHeight() {
    return nativeGetHeight(getHandle());
  }
  private static native float nativeGetHeight(long handle);

  public void setHeight(float value) {
    nativeSetHeight(getHandle(), value);
  }
  private static native void nativeSetHeight(long handle, float value);

  public CoreImage getImage() {
    return CoreImage.createCoreImageFromHandle(nativeGetImage(getHandle()));
  }
  private static native long nativeGetImage(long handle);

  public float getOpacity() {
    return nativeGetOpacity(getHandle());
  }
  private static native float nativeGetOpacity(long handle);

  public void setOpacity(float value) {
    nativeSetOpacity(getHandle(), value);
  }
  private static native void nativeSetOpacity(long handle, float value);

  public CoreMultilayerPointSymbol toMultilayerSymbol() {
    // The converted symbol comes back as a new native handle wrapped by the multilayer factory;
    // this symbol is left as it was.
    return CoreMultilayerPointSymbol.createCoreMultilayerPointSymbolFromHandle(nativeToMultilayerSymbol(getHandle()));
  }
  private static native long nativeToMultilayerSymbol(long handle);

  public String getUrl() {
    byte[] bytes = nativeGetUrl(getHandle());
    // A null byte array from native code yields null rather than an empty string.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetUrl(long handle);

  public float getWidth() {
    return nativeGetWidth(getHandle());
  }
  private static native float nativeGetWidth(long handle);

  public void setWidth(float value) {
    nativeSetWidth(getHandle(), value);
  }
  private static native void nativeSetWidth(long handle, float value);


  @Override
  public CoreLoadStatus getLoadStatus() {
    // The native int status is mapped by CoreLoadStatus.fromValue.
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
    // The listener reaches native code as a plain Object, with no null check here.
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
    // load, retryLoad and cancelLoad only forward the handle and return nothing; status is read
    // separately with getLoadStatus and getLoadError.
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
