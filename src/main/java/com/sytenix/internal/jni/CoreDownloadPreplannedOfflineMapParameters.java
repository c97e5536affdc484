/*
 * Holds the native settings for downloading a preplanned offline map. These are the map area,
 * whether to continue on errors and include a basemap, a reference basemap directory and filename,
 * and an update mode. Objects are made empty, made from a map area, or adopted from an existing
 * handle. After that, every accessor passes the stored handle to its native counterpart, so all
 * state lives on the native side.
 */
package com.sytenix.internal.jni;

public class CoreDownloadPreplannedOfflineMapParameters {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  public CoreDownloadPreplannedOfflineMapParameters() {
    // Calls native creation at once, so each object made this way already refers to a native
    // object that dispose must release.
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public CoreDownloadPreplannedOfflineMapParameters(CorePreplannedMapArea arg0) {
    // A null map area is sent as handle 0 rather than failing on the Java side.
    mHandle = nativeCreateWithPreplannedMapArea((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native long nativeCreateWithPreplannedMapArea(long arg0);

  public static CoreDownloadPreplannedOfflineMapParameters createCoreDownloadPreplannedOfflineMapParametersFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDownloadPreplannedOfflineMapParameters ret = new CoreDownloadPreplannedOfflineMapParameters();
    // The no-argument constructor has just created a native object; it is destroyed before being
    // replaced, so it is not left unreferenced.
    if (ret.mHandle != 0) CoreDownloadPreplannedOfflineMapParameters.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public boolean getContinueOnErrors() {
    // Flags are plain booleans passed straight through; no Java-side default is kept.
    return nativeGetContinueOnErrors(getHandle());
  }
  private static native boolean nativeGetContinueOnErrors(long handle);

  public void setContinueOnErrors(boolean value) {
    nativeSetContinueOnErrors(getHandle(), value);
  }
  private static native void nativeSetContinueOnErrors(long handle, boolean value);

  public boolean getIncludeBasemap() {
    return nativeGetIncludeBasemap(getHandle());
  }
  private static native boolean nativeGetIncludeBasemap(long handle);

  public void setIncludeBasemap(boolean value) {
    nativeSetIncludeBasemap(getHandle(), value);
  }
  private static native void nativeSetIncludeBasemap(long handle, boolean value);

  public CorePreplannedMapArea getPreplannedMapArea() {
    // Each call wraps the handle that native code returns at that moment.
    return CorePreplannedMapArea.createCorePreplannedMapAreaFromHandle(nativeGetPreplannedMapArea(getHandle()));
  }
  private static native long nativeGetPreplannedMapArea(long handle);

  public void setPreplannedMapArea(CorePreplannedMapArea value) {
    // Null is sent as handle 0.
    nativeSetPreplannedMapArea(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetPreplannedMapArea(long handle, long value);

  public String getReferenceBasemapDirectory() {
    // Native code returns UTF-8 bytes, decoded here; null stays null.
    byte[] bytes = nativeGetReferenceBasemapDirectory(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetReferenceBasemapDirectory(long handle);

  public void setReferenceBasemapDirectory(String value) {
    // The string goes to native code as a Java String, not as bytes, and is not checked for null
    // or empty.
    nativeSetReferenceBasemapDirectory(getHandle(), value);
  }
  private static native void nativeSetReferenceBasemapDirectory(long handle, String value);

  public String getReferenceBasemapFilename() {
    // Decoded the same way as the directory: UTF-8, with null kept as null.
    byte[] bytes = nativeGetReferenceBasemapFilename(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetReferenceBasemapFilename(long handle);

  public void setReferenceBasemapFilename(String value) {
    nativeSetReferenceBasemapFilename(getHandle(), value);
  }
  private static native void nativeSetReferenceBasemapFilename(long handle, String value);

  public CorePreplannedUpdateMode getUpdateMode() {
    return CorePreplannedUpdateMode.fromValue(nativeGetUpdateMode(getHandle()));
  }
  private static native int nativeGetUpdateMode(long handle);

  public void setUpdateMode(CorePreplannedUpdateMode value) {
    // Calling with null throws NullPointerException from getValue before native code is reached.
    nativeSetUpdateMode(getHandle(), value.getValue());
  }
  private static native void nativeSetUpdateMode(long handle, int value);
}
