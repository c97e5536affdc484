package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * The core's process-wide environment: its licence and version. All members are static.
 */
public final class CoreArcGISRuntimeEnvironment {
  static {
    ArcGISEnvironment.initialize();
  }

  private CoreArcGISRuntimeEnvironment() {
  }

  /**
   * The licence the core runs with. Never null: when the core answers no licence object (handle
   * 0), the wrapper stands for "no licence", which reads as INVALID at the lowest level (see
   * CoreLicense).
   */
  public static CoreLicense getLicense() {
    return CoreLicense.createCoreLicenseOrUnlicensed(nativeGetLicense());
  }

  /**
   * The core's version string, or null when the core answers none.
   */
  public static String getVersion() {
    byte[] bytes = nativeGetVersion();
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  /**
   * Asks the core to license the runtime with a licence key and the keys of extensions (a vector
   * of strings, may be null). Never null: when the core answers no result object (handle 0), the
   * key counts as refused, see CoreLicenseResult.
   */
  public static CoreLicenseResult setLicense(String licenseKey, CoreVector extensions) {
    byte[] keyBytes = licenseKey != null ? licenseKey.getBytes(StandardCharsets.UTF_8) : null;
    long handle = nativeSetLicenseWithKeyAndExtensions(keyBytes, extensions != null ? extensions.getHandle() : 0);
    return CoreLicenseResult.createCoreLicenseResultOrRefused(handle);
  }

  /**
   * Asks the core to license the runtime with a licence key alone. Never null, as above.
   */
  public static CoreLicenseResult setLicense(String licenseKey) {
    byte[] keyBytes = licenseKey != null ? licenseKey.getBytes(StandardCharsets.UTF_8) : null;
    return CoreLicenseResult.createCoreLicenseResultOrRefused(nativeSetLicenseWithKey(keyBytes));
  }

  /**
   * Asks the core to license the runtime with a licence info (from a portal). Never null, as above.
   */
  public static CoreLicenseResult setLicense(CoreLicenseInfo licenseInfo) {
    long handle = nativeSetLicenseWithLicenseInfo(licenseInfo != null ? licenseInfo.getHandle() : 0);
    return CoreLicenseResult.createCoreLicenseResultOrRefused(handle);
  }

  private static native long nativeGetLicense();

  private static native byte[] nativeGetVersion();

  private static native long nativeSetLicenseWithKey(byte[] licenseKey);

  private static native long nativeSetLicenseWithKeyAndExtensions(byte[] licenseKey, long extensions);

  private static native long nativeSetLicenseWithLicenseInfo(long licenseInfo);

  public static void setCustomOpenglLibFilename(String filename) {
    nativeSetCustomOpenglLibFilename(filename != null ? filename.getBytes(java.nio.charset.StandardCharsets.UTF_8) : null);
  }

  private static native void nativeSetCustomOpenglLibFilename(byte[] filename);

  public static void setCustomEglLibFilename(String filename) {
    nativeSetCustomEglLibFilename(filename != null ? filename.getBytes(java.nio.charset.StandardCharsets.UTF_8) : null);
  }

  private static native void nativeSetCustomEglLibFilename(byte[] filename);
}
