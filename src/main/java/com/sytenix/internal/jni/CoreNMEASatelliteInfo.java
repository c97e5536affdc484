/*
 * Reads one satellite's id, system, azimuth, elevation, signal-to-noise ratio and in-use flag from
 * a native record, one native call per getter. It declares no close or finalizer; dispose is how
 * this class releases the record.
 */
package com.sytenix.internal.jni;

public class CoreNMEASatelliteInfo {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Destroys a non-zero handle and then zeroes it, so a repeated call does nothing.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreNMEASatelliteInfo() {
  }

  public static CoreNMEASatelliteInfo createCoreNMEASatelliteInfoFromHandle(long handle) {
    if (handle == 0) return null;
    CoreNMEASatelliteInfo ret = new CoreNMEASatelliteInfo();
    ret.mHandle = handle;
    return ret;
  }

  public int getId() {
    return nativeGetId(getHandle());
  }

  /**
   * Native codes outside 0 to 6 make this throw UnsupportedOperationException.
   */
  public CoreNMEAGNSSSystem getSystem() {
    return CoreNMEAGNSSSystem.fromValue(nativeGetSystem(getHandle()));
  }

  public double getAzimuth() {
    return nativeGetAzimuth(getHandle());
  }

  public double getElevation() {
    return nativeGetElevation(getHandle());
  }

  public int getSNR() {
    return nativeGetSNR(getHandle());
  }

  public boolean getInUse() {
    return nativeGetInUse(getHandle());
  }

  private static native int nativeGetId(long handle);
  private static native int nativeGetSystem(long handle);
  private static native double nativeGetAzimuth(long handle);
  private static native double nativeGetElevation(long handle);
  private static native int nativeGetSNR(long handle);
  private static native boolean nativeGetInUse(long handle);
}
