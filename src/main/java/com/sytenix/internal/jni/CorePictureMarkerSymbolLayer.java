/*
 * Wraps a native picture marker symbol layer built from a string or a CoreImage, exposing its
 * image, tint color and URI. It also forwards the load lifecycle, with status, error and callbacks
 * coming from native code.
 */
package com.sytenix.internal.jni;

public class CorePictureMarkerSymbolLayer extends CoreMarkerSymbolLayer implements CoreLoadable {
  /**
   * No native allocation here, so the factory adopts its handle without freeing anything first.
   */
  protected CorePictureMarkerSymbolLayer() {
  }

  public CorePictureMarkerSymbolLayer(String arg0) {
    mHandle = nativeCreateWithObject(arg0);
  }
  private static native long nativeCreateWithObject(String arg0);

  public CorePictureMarkerSymbolLayer(CoreImage arg0) {
    // A null image becomes handle 0.
    mHandle = nativeCreate1((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native long nativeCreate1(long arg0);

  public static CorePictureMarkerSymbolLayer createCorePictureMarkerSymbolLayerFromHandle(long handle) {
    if (handle == 0) return null;
    CorePictureMarkerSymbolLayer ret = new CorePictureMarkerSymbolLayer();
    ret.mHandle = handle;
    return ret;
  }

  public CoreSymbolLayer clone() {
    // Returns the base CoreSymbolLayer type, built from the cloned handle by that class's factory.
    return CoreSymbolLayer.createCoreSymbolLayerFromHandle(nativeClone(getHandle()));
  }
  private static native long nativeClone(long handle);

  public CoreImage getImage() {
    return CoreImage.createCoreImageFromHandle(nativeGetImage(getHandle()));
  }
  private static native long nativeGetImage(long handle);

  public CoreColor getTintColor() {
    return CoreColor.createCoreColorFromHandle(nativeGetTintColor(getHandle()));
  }
  private static native long nativeGetTintColor(long handle);

  public void setTintColor(CoreColor value) {
    // A null color is passed as handle 0.
    nativeSetTintColor(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetTintColor(long handle, long value);

  public String getUri() {
    byte[] bytes = nativeGetUri(getHandle());
    // Native code returns UTF-8 bytes; a null array yields a null URI.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetUri(long handle);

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
    // The load calls only forward the handle; status is read separately with getLoadStatus and
    // getLoadError.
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
