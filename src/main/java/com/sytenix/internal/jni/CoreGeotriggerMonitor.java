/*
 * Drives a native geotrigger monitor. It is built from a geotrigger, given Java listeners for
 * notifications, status changes and warnings, started with startAsync and halted with stop. The
 * listeners go to native code as plain Objects. Status, warning and the geotrigger are read back
 * through the handle on each call rather than cached in Java.
 */
package com.sytenix.internal.jni;

public class CoreGeotriggerMonitor implements CoreInstanceId {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGeotriggerMonitor() {
  }

  public CoreGeotriggerMonitor(CoreGeotrigger arg0) {
    // A null geotrigger is sent as handle 0. The object keeps whatever handle the native
    // constructor returns.
    mHandle = nativeCreateWithGeotrigger((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native long nativeCreateWithGeotrigger(long arg0);

  public static CoreGeotriggerMonitor createCoreGeotriggerMonitorFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeotriggerMonitor ret = new CoreGeotriggerMonitor();
    ret.mHandle = handle;
    return ret;
  }

  public CoreGeotrigger getGeotrigger() {
    return CoreGeotrigger.createCoreGeotriggerFromHandle(nativeGetGeotrigger(getHandle()));
  }
  private static native long nativeGetGeotrigger(long handle);

  public void setGeotriggerNotificationEventCallback(CoreGeotriggerMonitorNotificationCallbackListener arg0) {
    // The listener goes to native code as an untyped Object together with this monitor's handle.
    nativeSetGeotriggerNotificationEventCallback(getHandle(), arg0);
  }
  private static native void nativeSetGeotriggerNotificationEventCallback(long handle, Object arg0);

  public void setStatusChangedCallback(CoreGeotriggerMonitorStatusChangedCallbackListener arg0) {
    nativeSetStatusChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetStatusChangedCallback(long handle, Object arg0);

  public void setWarningChangedCallback(CoreWarningChangedCallbackListener arg0) {
    nativeSetWarningChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetWarningChangedCallback(long handle, Object arg0);

  public CoreTask startAsync() {
    // The returned task wraps a native handle, and a zero handle gives null.
    return CoreTask.createCoreTaskFromHandle(nativeStartAsync(getHandle()));
  }
  private static native long nativeStartAsync(long handle);

  public CoreGeotriggerMonitorStatus getStatus() {
    // Codes 0 to 3 decode to STOPPED through FAILEDTOSTART, and any other code throws.
    return CoreGeotriggerMonitorStatus.fromValue(nativeGetStatus(getHandle()));
  }
  private static native int nativeGetStatus(long handle);

  public void stop() {
    nativeStop(getHandle());
  }
  private static native void nativeStop(long handle);

  public CoreError getWarning() {
    return CoreError.createCoreErrorFromHandle(nativeGetWarning(getHandle()));
  }
  private static native long nativeGetWarning(long handle);

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
}
