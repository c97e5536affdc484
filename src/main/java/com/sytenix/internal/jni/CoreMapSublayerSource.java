package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreMapSublayerSource extends CoreSublayerSource {

  /**
   * A zero handle yields null. Otherwise the instance owns the handle.
   */
  public static CoreMapSublayerSource createCoreMapSublayerSourceFromHandle(long handle) {
    CoreMapSublayerSource instance = null;
    if (handle != 0) {
      instance = new CoreMapSublayerSource();
      if (instance.mHandle != 0)
        CoreSublayerSource.nativeDestroy(instance.mHandle);
      instance.mHandle = handle;
    }
    return instance;
  }

  private CoreMapSublayerSource() {
  }

  /**
   * A branch name or version string, used to retrieve a version of the registered table or
   * feature class data.
   * @return String value of "geodatabaseVersionName" property.
   */
  public String getGeodatabaseVersion() {
    byte[] geodatabaseVersion = nativeGetGeodatabaseVersion(getHandle());
    // A null native result stays null rather than becoming an empty string. Bytes are decoded as
    // UTF-8.
    return geodatabaseVersion != null
        ? new String(geodatabaseVersion, StandardCharsets.UTF_8)
        : null;
  }

  /**
   * Refers to the ID of the sublayer inside the current map on which this source is based.
   * @return ID of the sublayer.
   */
  public long getMapSublayerId() {
    return nativeGetMapSublayerId(getHandle());
  }

  /**
   * A branch name or version string, used to retrieve a version of the registered table or
   * feature class data.
   * @param geodatabaseVersion the "geodatabaseVersionName" property value as a string.
   */
  public void setGeodatabaseVersion(String geodatabaseVersion) {
    // The string is passed as given, including null, to native code.
    nativeSetGeodatabaseVersion(getHandle(), geodatabaseVersion);
  }

  /**
   * Creates a new native source for the given sublayer ID, owned by this instance.
   */
  public CoreMapSublayerSource(long mapSublayerId) {
    mHandle = nativeCreateWithId(mapSublayerId);
  }

  private static native long nativeCreateWithId(long mapSublayerId);

  private static native byte[] nativeGetGeodatabaseVersion(long handle);

  private static native long nativeGetMapSublayerId(long handle);

  private static native void nativeSetGeodatabaseVersion(long handle, String geodatabaseVersion);
}
