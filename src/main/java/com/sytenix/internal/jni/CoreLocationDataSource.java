/*
 * Wraps a native location data source and carries its life cycle. startAsync and stopAsync return
 * CoreTask wrappers, status and errors are read back, and updateLocation and updateHeading push
 * new readings into native code. Listeners for errors, heading, location, start, stop and status
 * are each handed to native code as plain objects. getInstanceId fulfils CoreInstanceId with a
 * native id.
 */
package com.sytenix.internal.jni;

public class CoreLocationDataSource implements CoreInstanceId {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * The handle is zeroed after it is destroyed, so a second dispose sees 0 and does not destroy
   * again.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  /**
   * Unlike the protected constructors of the similar wrappers, this public one creates a native
   * object at once.
   */
  public CoreLocationDataSource() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  /**
   * For a non-zero handle, the public constructor first creates a native data source. That
   * throwaway object is destroyed before the given handle is adopted, so each call costs one
   * native create and one destroy. A zero handle returns null without creating anything.
   */
  public static CoreLocationDataSource createCoreLocationDataSourceFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLocationDataSource ret = new CoreLocationDataSource();
    if (ret.mHandle != 0) CoreLocationDataSource.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public CoreError getError() {
    return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
  }
  private static native long nativeGetError(long handle);

  /**
   * The argument is passed to native code untyped, so this signature does not fix what type it
   * must be.
   */
  public void handleStart(Object arg0) {
    nativeHandleStart(getHandle(), arg0);
  }
  private static native void nativeHandleStart(long handle, Object arg0);

  public void handleStop() {
    nativeHandleStop(getHandle());
  }
  private static native void nativeHandleStop(long handle);

  public CoreLocationDataSourceType getObjectType() {
    return CoreLocationDataSourceType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);

  public void setErrorChangedCallback(CoreErrorChangedCallbackListener arg0) {
    nativeSetErrorChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetErrorChangedCallback(long handle, Object arg0);

  public void setHeadingChangedCallback(CoreLocationDataSourceHeadingChangedCallbackListener arg0) {
    nativeSetHeadingChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetHeadingChangedCallback(long handle, Object arg0);

  public void setLocationChangedCallback(CoreLocationDataSourceLocationChangedCallbackListener arg0) {
    nativeSetLocationChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetLocationChangedCallback(long handle, Object arg0);

  public void setLocationDataSourceStartCallback(CoreStartCallbackCallbackListener arg0) {
    nativeSetLocationDataSourceStartCallback(getHandle(), arg0);
  }
  private static native void nativeSetLocationDataSourceStartCallback(long handle, Object arg0);

  public void setLocationDataSourceStopCallback(CoreStopCallbackCallbackListener arg0) {
    nativeSetLocationDataSourceStopCallback(getHandle(), arg0);
  }
  private static native void nativeSetLocationDataSourceStopCallback(long handle, Object arg0);

  public void setStatusChangedCallback(CoreLocationDataSourceStatusChangedCallbackListener arg0) {
    nativeSetStatusChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetStatusChangedCallback(long handle, Object arg0);

  /**
   * Starting is asynchronous; the native task handle comes back wrapped by CoreTask's factory.
   */
  public CoreTask startAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeStartAsync(getHandle()));
  }
  private static native long nativeStartAsync(long handle);

  public CoreLocationDataSourceStatus getStatus() {
    // Codes 0 to 4 map to STOPPED through FAILEDTOSTART; any other code throws.
    return CoreLocationDataSourceStatus.fromValue(nativeGetStatus(getHandle()));
  }
  private static native int nativeGetStatus(long handle);

  public CoreTask stopAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeStopAsync(getHandle()));
  }
  private static native long nativeStopAsync(long handle);

  /**
   * The heading value passes to native code unchanged.
   */
  public void updateHeading(double arg0) {
    nativeUpdateHeading(getHandle(), arg0);
  }
  private static native void nativeUpdateHeading(long handle, double arg0);

  public void updateLocation(CoreLocation arg0) {
    // A null location is sent as handle 0.
    nativeUpdateLocation(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeUpdateLocation(long handle, long arg0);

  public CoreError getUserDefinedFailure() {
    return CoreError.createCoreErrorFromHandle(nativeGetUserDefinedFailure(getHandle()));
  }
  private static native long nativeGetUserDefinedFailure(long handle);

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
}
