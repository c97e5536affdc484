/*
 * Extends CoreFeature with native-backed edit capability flags, attachment operations, subtype
 * lookup and feature relations. It implements CoreLoadable by forwarding the load, retry and
 * cancel calls and the status queries to native code. Each instance method passes the inherited
 * handle along with any argument handles, mapping null wrapper arguments to 0. Attachment
 * operations return CoreTask wrappers around native task handles instead of direct results.
 */
package com.sytenix.internal.jni;

public class CoreArcGISFeature extends CoreFeature implements CoreLoadable {
  protected CoreArcGISFeature() {
  }

  /**
   * Adopts the handle as it is, and zero yields null, so the table's feature-creation calls return
   * null when native code produces no feature.
   */
  public static CoreArcGISFeature createCoreArcGISFeatureFromHandle(long handle) {
    if (handle == 0) return null;
    CoreArcGISFeature ret = new CoreArcGISFeature();
    ret.mHandle = handle;
    return ret;
  }

  public boolean getCanEditAttachments() {
    return nativeGetCanEditAttachments(getHandle());
  }
  private static native boolean nativeGetCanEditAttachments(long handle);

  public boolean getCanUpdateGeometry() {
    return nativeGetCanUpdateGeometry(getHandle());
  }
  private static native boolean nativeGetCanUpdateGeometry(long handle);

  /**
   * The native call returns an integer code, which is converted here into a CoreLoadStatus
   * constant.
   */
  @Override
  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }
  private static native int nativeGetLoadStatus(long handle);

  @Override
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }
  private static native long nativeGetLoadError(long handle);

  /**
   * Listener objects are passed to native code as plain references rather than handles.
   */
  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
    nativeSetLoadStatusChangedCallback(getHandle(), listener);
  }
  private static native void nativeSetLoadStatusChangedCallback(long handle, Object listener);

  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
    nativeSetDoneLoadingCallback(getHandle(), listener);
  }
  private static native void nativeSetDoneLoadingCallback(long handle, Object listener);

  /**
   * load, retryLoad and cancelLoad return nothing, so progress is visible only through
   * getLoadStatus, getLoadError and the registered callbacks.
   */
  @Override
  public void load() {
    nativeLoad(getHandle());
  }
  private static native void nativeLoad(long handle);

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }
  private static native void nativeRetryLoad(long handle);

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }
  private static native void nativeCancelLoad(long handle);

  /**
   * No argument is validated in Java; null strings or a null array go directly to native code.
   */
  public CoreTask addAttachment(String arg0, String arg1, byte[] arg2) {
    return CoreTask.createCoreTaskFromHandle(nativeAddAttachment(getHandle(), arg0, arg1, arg2));
  }
  private static native long nativeAddAttachment(long handle, String arg0, String arg1, byte[] arg2);

  /**
   * A null attachment becomes handle 0 before the native call.
   */
  public CoreTask deleteAttachment(CoreAttachment arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeDeleteAttachment(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeDeleteAttachment(long handle, long arg0);

  /**
   * Takes a single CoreVector handle, unlike deleteAttachment, which takes one CoreAttachment
   * handle.
   */
  public CoreTask deleteAttachments(CoreVector arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeDeleteAttachments(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeDeleteAttachments(long handle, long arg0);

  public CoreFeatureSubtype getFeatureSubtype() {
    return CoreFeatureSubtype.createCoreFeatureSubtypeFromHandle(nativeGetFeatureSubtype(getHandle()));
  }
  private static native long nativeGetFeatureSubtype(long handle);

  public CoreTask fetchAttachments() {
    return CoreTask.createCoreTaskFromHandle(nativeFetchAttachments(getHandle()));
  }
  private static native long nativeFetchAttachments(long handle);

  /**
   * relateFeature and unrelateFeature return nothing, unlike the attachment calls, which return
   * tasks.
   */
  public void relateFeature(CoreArcGISFeature arg0) {
    nativeRelateFeature(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeRelateFeature(long handle, long arg0);

  /**
   * A null relationship info is sent as handle 0, the same as a null feature.
   */
  public void relateFeatureWithRelationshipInfo(CoreArcGISFeature arg0, CoreRelationshipInfo arg1) {
    nativeRelateFeatureWithRelationshipInfo(getHandle(), (arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0));
  }
  private static native void nativeRelateFeatureWithRelationshipInfo(long handle, long arg0, long arg1);

  public void unrelateFeature(CoreArcGISFeature arg0) {
    nativeUnrelateFeature(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeUnrelateFeature(long handle, long arg0);

  /**
   * Combines the attachment handle with the same string and byte-array arguments that
   * addAttachment takes.
   */
  public CoreTask updateAttachment(CoreAttachment arg0, String arg1, String arg2, byte[] arg3) {
    return CoreTask.createCoreTaskFromHandle(nativeUpdateAttachment(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1, arg2, arg3));
  }
  private static native long nativeUpdateAttachment(long handle, long arg0, String arg1, String arg2, byte[] arg3);
}
