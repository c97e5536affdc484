/*
 * Wraps one native level object by handle, linking to its CoreFloorFacility and carrying a
 * visibility flag that callers can set. Ids and names come back as UTF-8 bytes decoded to Strings,
 * or null when native code returns none. Level number and vertical order are plain ints read from
 * native code on each call, with nothing cached on the Java side.
 */
package com.sytenix.internal.jni;

public class CoreFloorLevel implements CoreInstanceId {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Zeroing mHandle after destruction makes later dispose calls no-ops.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFloorLevel() {
  }

  public static CoreFloorLevel createCoreFloorLevelFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFloorLevel ret = new CoreFloorLevel();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * Builds a new wrapper on every call; a 0 handle from native code gives null.
   */
  public CoreFloorFacility getFacility() {
    return CoreFloorFacility.createCoreFloorFacilityFromHandle(nativeGetFacility(getHandle()));
  }
  private static native long nativeGetFacility(long handle);

  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }
  private static native long nativeGetGeometry(long handle);

  public boolean isVisible() {
    return nativeIsVisible(getHandle());
  }
  private static native boolean nativeIsVisible(long handle);

  /**
   * Writes straight through to native state; isVisible reads the flag back from native code rather
   * than from a Java field.
   */
  public void setVisible(boolean value) {
    nativeSetVisible(getHandle(), value);
  }
  private static native void nativeSetVisible(long handle, boolean value);

  public String getLevelId() {
    byte[] bytes = nativeGetLevelId(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetLevelId(long handle);

  public int getLevelNumber() {
    return nativeGetLevelNumber(getHandle());
  }
  private static native int nativeGetLevelNumber(long handle);

  public String getLongName() {
    byte[] bytes = nativeGetLongName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetLongName(long handle);

  public String getShortName() {
    byte[] bytes = nativeGetShortName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetShortName(long handle);

  /**
   * Kept separate from getLevelNumber; both values are fetched from native code independently.
   */
  public int getVerticalOrder() {
    return nativeGetVerticalOrder(getHandle());
  }
  private static native int nativeGetVerticalOrder(long handle);

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
}
