/*
 * Wraps a native association result behind mHandle, using the same dispose-once and null-for-zero
 * factory rules as the other wrappers, and reads the associated feature, the association and a
 * title from native code on every call.
 */
package com.sytenix.internal.jni;

public class CoreUtilityAssociationResult {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreUtilityAssociationResult() {
  }

  public static CoreUtilityAssociationResult createCoreUtilityAssociationResultFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUtilityAssociationResult ret = new CoreUtilityAssociationResult();
    ret.mHandle = handle;
    return ret;
  }

  public CoreArcGISFeature getAssociatedFeature() {
    return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(nativeGetAssociatedFeature(getHandle()));
  }
  private static native long nativeGetAssociatedFeature(long handle);

  /**
   * Each call builds a new CoreUtilityAssociation around the returned handle, or yields null when
   * that handle is 0.
   */
  public CoreUtilityAssociation getAssociation() {
    return CoreUtilityAssociation.createCoreUtilityAssociationFromHandle(nativeGetAssociation(getHandle()));
  }
  private static native long nativeGetAssociation(long handle);

  /**
   * Decodes the native byte array as UTF-8; a null array yields null rather than an empty string.
   */
  public String getTitle() {
    byte[] bytes = nativeGetTitle(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetTitle(long handle);
}
