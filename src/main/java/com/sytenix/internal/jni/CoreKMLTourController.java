package com.sytenix.internal.jni;

public class CoreKMLTourController {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  public CoreKMLTourController() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreKMLTourController createCoreKMLTourControllerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreKMLTourController ret = new CoreKMLTourController();
    if (ret.mHandle != 0) CoreKMLTourController.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public Object getCurrentPosition() {
    return nativeGetCurrentPosition(getHandle());
  }
  private static native Object nativeGetCurrentPosition(long handle);

  public Object pause() {
    return nativePause(getHandle());
  }
  private static native Object nativePause(long handle);

  public Object play() {
    return nativePlay(getHandle());
  }
  private static native Object nativePlay(long handle);

  public Object registerAudioPlayer(Object arg0) {
    return nativeRegisterAudioPlayer(getHandle(), arg0);
  }
  private static native Object nativeRegisterAudioPlayer(long handle, Object arg0);

  public Object reset() {
    return nativeReset(getHandle());
  }
  private static native Object nativeReset(long handle);

  public void setCreateAudioPlayerCallback(Object arg0) {
    nativeSetCreateAudioPlayerCallback(getHandle(), arg0);
  }
  private static native void nativeSetCreateAudioPlayerCallback(long handle, Object arg0);

  public void setCurrentPositionChangedCallback(Object arg0) {
    nativeSetCurrentPositionChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetCurrentPositionChangedCallback(long handle, Object arg0);

  public void setTotalDurationChangedCallback(Object arg0) {
    nativeSetTotalDurationChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetTotalDurationChangedCallback(long handle, Object arg0);

  public void setTour(CoreKMLTour arg0) {
    nativeSetTour(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeSetTour(long handle, long arg0);

  public Object getTotalDuration() {
    return nativeGetTotalDuration(getHandle());
  }
  private static native Object nativeGetTotalDuration(long handle);
}
