/*
 * Controls playback of a native KML tour. The public constructor creates a native controller; the
 * factory instead adopts a handle that already exists. Callers set a tour, then use play, pause
 * and reset, while position, duration and audio player creation are reported through listeners
 * passed as plain Objects. The current position and total duration can also be read directly as
 * doubles.
 */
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
    // Every use of this constructor creates a native controller, including the one made inside the
    // factory.
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreKMLTourController createCoreKMLTourControllerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreKMLTourController ret = new CoreKMLTourController();
    // The constructor has just created its own native controller, so that controller is destroyed
    // before the given handle replaces it; otherwise it would be left behind with nothing
    // referring to it.
    if (ret.mHandle != 0) CoreKMLTourController.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public double getCurrentPosition() {
    return nativeGetCurrentPosition(getHandle());
  }
  private static native double nativeGetCurrentPosition(long handle);

  public void pause() {
    nativePause(getHandle());
  }
  private static native void nativePause(long handle);

  public void play() {
    nativePlay(getHandle());
  }
  private static native void nativePlay(long handle);

  public Object registerAudioPlayer(Object arg0) {
    // Both the argument and the result are opaque Objects that pass straight through native code.
    return nativeRegisterAudioPlayer(getHandle(), arg0);
  }
  private static native Object nativeRegisterAudioPlayer(long handle, Object arg0);

  public void reset() {
    nativeReset(getHandle());
  }
  private static native void nativeReset(long handle);

  public void setCreateAudioPlayerCallback(CoreCreateAudioPlayerCallbackCallbackListener arg0) {
    nativeSetCreateAudioPlayerCallback(getHandle(), arg0);
  }
  private static native void nativeSetCreateAudioPlayerCallback(long handle, Object arg0);

  public void setCurrentPositionChangedCallback(CoreCurrentPositionChangedCallbackCallbackListener arg0) {
    nativeSetCurrentPositionChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetCurrentPositionChangedCallback(long handle, Object arg0);

  public void setTotalDurationChangedCallback(CoreTotalDurationChangedCallbackCallbackListener arg0) {
    nativeSetTotalDurationChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetTotalDurationChangedCallback(long handle, Object arg0);

  public void setTour(CoreKMLTour arg0) {
    // A null tour is passed as handle 0.
    nativeSetTour(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeSetTour(long handle, long arg0);

  public double getTotalDuration() {
    return nativeGetTotalDuration(getHandle());
  }
  private static native double nativeGetTotalDuration(long handle);
}
