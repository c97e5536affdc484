/*
 * Read-only view of one native geotrigger notification: its actions, the feed entity id and
 * location, a monitor, a message and the message properties. Each getter calls native code with
 * the handle. Object results are wrapped through their handle factories, and strings arrive as
 * UTF-8 bytes.
 */
package com.sytenix.internal.jni;

public class CoreGeotriggerNotificationInfo {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGeotriggerNotificationInfo() {
  }

  public static CoreGeotriggerNotificationInfo createCoreGeotriggerNotificationInfoFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeotriggerNotificationInfo ret = new CoreGeotriggerNotificationInfo();
    ret.mHandle = handle;
    return ret;
  }

  public CoreArray getActions() {
    return CoreArray.createCoreArrayFromHandle(nativeGetActions(getHandle()));
  }
  private static native long nativeGetActions(long handle);

  public String getFeedEntityId() {
    // Native code returns raw bytes. Null bytes map to a null String; otherwise the bytes are
    // decoded as UTF-8.
    byte[] bytes = nativeGetFeedEntityId(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetFeedEntityId(long handle);

  public CoreLocation getFeedLocation() {
    return CoreLocation.createCoreLocationFromHandle(nativeGetFeedLocation(getHandle()));
  }
  private static native long nativeGetFeedLocation(long handle);

  public CoreGeotriggerMonitor getGeotriggerMonitor() {
    // Each call creates a new monitor wrapper, so two calls give distinct Java objects even when
    // the handle is the same.
    return CoreGeotriggerMonitor.createCoreGeotriggerMonitorFromHandle(nativeGetGeotriggerMonitor(getHandle()));
  }
  private static native long nativeGetGeotriggerMonitor(long handle);

  public String getMessage() {
    byte[] bytes = nativeGetMessage(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetMessage(long handle);

  public CoreDictionary getMessageProperties() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetMessageProperties(getHandle()));
  }
  private static native long nativeGetMessageProperties(long handle);

  public CoreGeotriggerNotificationInfoType getObjectType() {
    // Only code 0 decodes; CoreGeotriggerNotificationInfoType.fromValue throws for anything else.
    return CoreGeotriggerNotificationInfoType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);
}
