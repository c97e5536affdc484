/*
 * Wraps a native record of one beacon. The record holds battery level, last signal strength and
 * transmit power as bytes, along with the last-seen time, the position, an identifier and a unique
 * id string. Each getter queries native code on every call, and nothing is cached in Java.
 */
package com.sytenix.internal.jni;

public class CoreBeaconInfo {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreBeaconInfo() {
  }

  public static CoreBeaconInfo createCoreBeaconInfoFromHandle(long handle) {
    if (handle == 0) return null;
    CoreBeaconInfo ret = new CoreBeaconInfo();
    ret.mHandle = handle;
    return ret;
  }

  public byte getBatteryLevel() {
    // The value is returned as a Java byte, so it is limited to -128..127.
    return nativeGetBatteryLevel(getHandle());
  }
  private static native byte nativeGetBatteryLevel(long handle);

  public CoreBeaconIdentifier getIBeaconIdentifier() {
    // The identifier comes back as a handle and is wrapped by the CoreBeaconIdentifier factory,
    // which returns null for handle 0.
    return CoreBeaconIdentifier.createCoreBeaconIdentifierFromHandle(nativeGetIBeaconIdentifier(getHandle()));
  }
  private static native long nativeGetIBeaconIdentifier(long handle);

  public byte getLastRSSI() {
    return nativeGetLastRSSI(getHandle());
  }
  private static native byte nativeGetLastRSSI(long handle);

  public CoreDateTime getLastSeen() {
    // The time is wrapped from a native handle by the CoreDateTime factory.
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetLastSeen(getHandle()));
  }
  private static native long nativeGetLastSeen(long handle);

  public CorePoint getPosition() {
    return CorePoint.createCorePointFromHandle(nativeGetPosition(getHandle()));
  }
  private static native long nativeGetPosition(long handle);

  public byte getTxPower() {
    return nativeGetTxPower(getHandle());
  }
  private static native byte nativeGetTxPower(long handle);

  public String getUniqueBeaconId() {
    byte[] bytes = nativeGetUniqueBeaconId(getHandle());
    // The id comes back as UTF-8 bytes; null stays null.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetUniqueBeaconId(long handle);
}
