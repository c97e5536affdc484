/*
 * Holds the settings for generating a geodatabase in a native object reached through mHandle. Each
 * getter and setter forwards to a native call, sending enums as their integer codes and wrappers
 * as their handles, with 0 sent for a null wrapper. The public constructor allocates the native
 * object and dispose releases it once. Calls made after dispose pass a zero handle to native code.
 */
package com.sytenix.internal.jni;

public class CoreGenerateGeodatabaseParameters implements CoreInstanceId {
  /**
   * Address of the native parameters object; zero means none is held, as after dispose.
   */
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Safe to repeat: once the handle is zero, nativeDestroy is not called again.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  /**
   * Allocates a new native parameters object owned by this wrapper.
   */
  public CoreGenerateGeodatabaseParameters() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreGenerateGeodatabaseParameters createCoreGenerateGeodatabaseParametersFromHandle(long handle) {
    // A zero handle yields null without touching the native side.
    if (handle == 0) return null;
    CoreGenerateGeodatabaseParameters ret = new CoreGenerateGeodatabaseParameters();
    // The public constructor on the line above has already allocated a native object, so that
    // object is freed before the given handle replaces it. Without this step, that object would be
    // left with no wrapper to release it.
    if (ret.mHandle != 0) CoreGenerateGeodatabaseParameters.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public CoreAttachmentSyncDirection getAttachmentSyncDirection() {
    return CoreAttachmentSyncDirection.fromValue(nativeGetAttachmentSyncDirection(getHandle()));
  }
  private static native int nativeGetAttachmentSyncDirection(long handle);

  public void setAttachmentSyncDirection(CoreAttachmentSyncDirection value) {
    // A null value throws NullPointerException in Java before any native call, because getValue is
    // read from it; the other enum setters below behave the same way.
    nativeSetAttachmentSyncDirection(getHandle(), value.getValue());
  }
  private static native void nativeSetAttachmentSyncDirection(long handle, int value);

  public CoreGenerateGeodatabaseParameters clone() {
    // Wraps the handle from nativeClone through the factory above, so the returned wrapper owns
    // its own handle and needs its own dispose.
    return CoreGenerateGeodatabaseParameters.createCoreGenerateGeodatabaseParametersFromHandle(nativeClone(getHandle()));
  }
  private static native long nativeClone(long handle);

  public CoreGeometry getExtent() {
    return CoreGeometry.createFromHandle(nativeGetExtent(getHandle()));
  }
  private static native long nativeGetExtent(long handle);

  public void setExtent(CoreGeometry value) {
    // A null geometry is sent as handle 0.
    nativeSetExtent(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetExtent(long handle, long value);

  /**
   * The class has no setter for layer options; this getter only wraps the handle that native code
   * returns.
   */
  public CoreVector getLayerOptions() {
    return CoreVector.createCoreVectorFromHandle(nativeGetLayerOptions(getHandle()));
  }
  private static native long nativeGetLayerOptions(long handle);

  public CoreSpatialReference getOutSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutSpatialReference(getHandle()));
  }
  private static native long nativeGetOutSpatialReference(long handle);

  public void setOutSpatialReference(CoreSpatialReference value) {
    // As with the extent, a null spatial reference is sent as handle 0.
    nativeSetOutSpatialReference(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetOutSpatialReference(long handle, long value);

  /**
   * This flag and the sync flags below cross to native code as plain booleans, with no conversion
   * in Java.
   */
  public boolean getReturnAttachments() {
    return nativeGetReturnAttachments(getHandle());
  }
  private static native boolean nativeGetReturnAttachments(long handle);

  public void setReturnAttachments(boolean value) {
    nativeSetReturnAttachments(getHandle(), value);
  }
  private static native void nativeSetReturnAttachments(long handle, boolean value);

  public boolean getSyncAnnotations() {
    return nativeGetSyncAnnotations(getHandle());
  }
  private static native boolean nativeGetSyncAnnotations(long handle);

  public void setSyncAnnotations(boolean value) {
    nativeSetSyncAnnotations(getHandle(), value);
  }
  private static native void nativeSetSyncAnnotations(long handle, boolean value);

  public boolean getSyncAttributeRules() {
    return nativeGetSyncAttributeRules(getHandle());
  }
  private static native boolean nativeGetSyncAttributeRules(long handle);

  public void setSyncAttributeRules(boolean value) {
    nativeSetSyncAttributeRules(getHandle(), value);
  }
  private static native void nativeSetSyncAttributeRules(long handle, boolean value);

  public boolean getSyncContingentValues() {
    return nativeGetSyncContingentValues(getHandle());
  }
  private static native boolean nativeGetSyncContingentValues(long handle);

  public void setSyncContingentValues(boolean value) {
    nativeSetSyncContingentValues(getHandle(), value);
  }
  private static native void nativeSetSyncContingentValues(long handle, boolean value);

  public boolean getSyncDimensions() {
    return nativeGetSyncDimensions(getHandle());
  }
  private static native boolean nativeGetSyncDimensions(long handle);

  public void setSyncDimensions(boolean value) {
    nativeSetSyncDimensions(getHandle(), value);
  }
  private static native void nativeSetSyncDimensions(long handle, boolean value);

  public CoreSyncModel getSyncModel() {
    // The integer from native code is turned into a constant by CoreSyncModel.fromValue.
    return CoreSyncModel.fromValue(nativeGetSyncModel(getHandle()));
  }
  private static native int nativeGetSyncModel(long handle);

  public void setSyncModel(CoreSyncModel value) {
    nativeSetSyncModel(getHandle(), value.getValue());
  }
  private static native void nativeSetSyncModel(long handle, int value);

  public CoreUtilityNetworkSyncMode getUtilityNetworkSyncMode() {
    return CoreUtilityNetworkSyncMode.fromValue(nativeGetUtilityNetworkSyncMode(getHandle()));
  }
  private static native int nativeGetUtilityNetworkSyncMode(long handle);

  public void setUtilityNetworkSyncMode(CoreUtilityNetworkSyncMode value) {
    nativeSetUtilityNetworkSyncMode(getHandle(), value.getValue());
  }
  private static native void nativeSetUtilityNetworkSyncMode(long handle, int value);

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
}
