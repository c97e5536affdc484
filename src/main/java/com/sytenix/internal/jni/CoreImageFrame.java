/*
 * Wraps a native image frame: an image source, given either as a URI string or as a CoreImage,
 * placed by an envelope extent or a quadrilateral polygon. It implements the loadable contract by
 * forwarding load, retryLoad, cancelLoad and the two callback setters to native code. Load status
 * and error are read back from the handle.
 */
package com.sytenix.internal.jni;

public class CoreImageFrame implements CoreLoadable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreImageFrame() {
  }

  public CoreImageFrame(String arg0) {
    // The string goes to native code as a Java String, while getUri later returns the URI as UTF-8
    // bytes.
    mHandle = nativeCreateWithString(arg0);
  }
  private static native long nativeCreateWithString(String arg0);

  public CoreImageFrame(String arg0, CoreEnvelope arg1) {
    mHandle = nativeCreateWithStringEnvelope(arg0, (arg1 != null ? arg1.getHandle() : 0));
  }
  private static native long nativeCreateWithStringEnvelope(String arg0, long arg1);

  public CoreImageFrame(String arg0, CorePolygon arg1) {
    mHandle = nativeCreateWithStringPolygon(arg0, (arg1 != null ? arg1.getHandle() : 0));
  }
  private static native long nativeCreateWithStringPolygon(String arg0, long arg1);

  public CoreImageFrame(CoreImage arg0, CoreEnvelope arg1) {
    // A null image or envelope is sent as handle 0. The CoreImage wrapper itself is not stored in
    // this frame.
    mHandle = nativeCreateWithImageEnvelope((arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0));
  }
  private static native long nativeCreateWithImageEnvelope(long arg0, long arg1);

  public CoreImageFrame(CoreImage arg0, CorePolygon arg1) {
    mHandle = nativeCreateWithImagePolygon((arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0));
  }
  private static native long nativeCreateWithImagePolygon(long arg0, long arg1);

  public static CoreImageFrame createCoreImageFrameFromHandle(long handle) {
    if (handle == 0) return null;
    CoreImageFrame ret = new CoreImageFrame();
    ret.mHandle = handle;
    return ret;
  }

  public CoreEnvelope getExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
  }
  private static native long nativeGetExtent(long handle);

  public CoreImage getImage() {
    // Each call wraps the returned handle in a new CoreImage object, or returns null for a zero
    // handle.
    return CoreImage.createCoreImageFromHandle(nativeGetImage(getHandle()));
  }
  private static native long nativeGetImage(long handle);

  public CorePolygon getQuadrilateral() {
    return CorePolygon.createCorePolygonFromHandle(nativeGetQuadrilateral(getHandle()));
  }
  private static native long nativeGetQuadrilateral(long handle);

  public String getUri() {
    byte[] bytes = nativeGetUri(getHandle());
    // Null bytes give a null URI; otherwise the bytes are decoded as UTF-8.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetUri(long handle);

  @Override
  public CoreLoadStatus getLoadStatus() {
    // Load status is read from native code on every call rather than stored, so it reflects the
    // native state at that moment.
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
    // The listener is handed to native code as an Object together with this frame's handle.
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
    // Loading is started in native code. Its outcome is observed through getLoadStatus,
    // getLoadError or the registered callbacks.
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
