/*
 * Wraps a native loadable image through a long handle. It is built from a URI, from an existing
 * CoreImage, or by adopting a handle, and each CoreLoadable call forwards the handle to a static
 * native method. Load state, errors and the loaded image are read back from native code, while
 * listeners are passed to native code as plain objects.
 */
package com.sytenix.internal.jni;

public class CoreLoadableImage implements CoreLoadable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * The handle is zeroed after it is destroyed, so a second call sees 0 and skips nativeDestroy.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  /**
   * Leaves mHandle at 0, so the factory can adopt a handle without creating a native object.
   */
  protected CoreLoadableImage() {
  }

  public CoreLoadableImage(String uri) {
    mHandle = nativeCreateWithURI(uri);
  }
  private static native long nativeCreateWithURI(String uri);

  public CoreLoadableImage(CoreImage image) {
    // A null image is sent as handle 0.
    mHandle = nativeCreateWithImage((image != null ? image.getHandle() : 0));
  }
  private static native long nativeCreateWithImage(long image);

  public static CoreLoadableImage createCoreLoadableImageFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLoadableImage ret = new CoreLoadableImage();
    ret.mHandle = handle;
    return ret;
  }

  public CoreImage getImage() {
    return CoreImage.createCoreImageFromHandle(nativeGetImage(getHandle()));
  }
  private static native long nativeGetImage(long handle);

  public String getUri() {
    byte[] bytes = nativeGetUri(getHandle());
    // Native code returns the URI as UTF-8 bytes; a null array becomes a null string.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetUri(long handle);

  @Override
  public CoreLoadStatus getLoadStatus() {
    // Codes outside 0 to 4 make CoreLoadStatus.fromValue throw.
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
