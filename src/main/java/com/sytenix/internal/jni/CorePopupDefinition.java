/*
 * Wraps a native popup definition. The public constructor creates an empty native object, while
 * fromGeoElement, fromPopupSource and the handle factory adopt handles that native code made.
 * Flags for delete, edit and geometry edit, for attachment and edit-summary display, the title and
 * description text, the related-features settings and the element, expression, field and media
 * arrays all live in the native object. They are read or written through getHandle(). dispose
 * releases the object and sets the handle to 0.
 */
package com.sytenix.internal.jni;

public class CorePopupDefinition implements CoreInstanceId {
  /**
   * Native handle; 0 when none is held or after dispose.
   */
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  /**
   * Creates a fresh native definition, which is why the handle factory must release it before it
   * adopts another handle.
   */
  public CorePopupDefinition() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  /**
   * Handle 0 returns null without building anything. For any other handle, the public constructor
   * has already made a native object, so that object is destroyed before the given handle replaces
   * it; otherwise it would be leaked.
   */
  public static CorePopupDefinition createCorePopupDefinitionFromHandle(long handle) {
    if (handle == 0) return null;
    CorePopupDefinition ret = new CorePopupDefinition();
    if (ret.mHandle != 0) nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public boolean getAllowDelete() {
    return nativeGetAllowDelete(getHandle());
  }
  private static native boolean nativeGetAllowDelete(long handle);

  public void setAllowDelete(boolean value) {
    nativeSetAllowDelete(getHandle(), value);
  }
  private static native void nativeSetAllowDelete(long handle, boolean value);

  public boolean getAllowEdit() {
    return nativeGetAllowEdit(getHandle());
  }
  private static native boolean nativeGetAllowEdit(long handle);

  public void setAllowEdit(boolean value) {
    nativeSetAllowEdit(getHandle(), value);
  }
  private static native void nativeSetAllowEdit(long handle, boolean value);

  public boolean getAllowEditGeometry() {
    return nativeGetAllowEditGeometry(getHandle());
  }
  private static native boolean nativeGetAllowEditGeometry(long handle);

  public void setAllowEditGeometry(boolean value) {
    nativeSetAllowEditGeometry(getHandle(), value);
  }
  private static native void nativeSetAllowEditGeometry(long handle, boolean value);

  public String getDescription() {
    byte[] bytes = nativeGetDescription(getHandle());
    // Native code returns UTF-8 bytes; null bytes give null.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetDescription(long handle);

  public void setDescription(String value) {
    // The Java string goes to native code as is, with no encoding step in Java.
    nativeSetDescription(getHandle(), value);
  }
  private static native void nativeSetDescription(long handle, String value);

  /**
   * Wraps the array handle that native code returns; CoreArray's factory decides what a handle of
   * 0 yields.
   */
  public CoreArray getElements() {
    return CoreArray.createCoreArrayFromHandle(nativeGetElements(getHandle()));
  }
  private static native long nativeGetElements(long handle);

  public CoreArray getExpressions() {
    return CoreArray.createCoreArrayFromHandle(nativeGetExpressions(getHandle()));
  }
  private static native long nativeGetExpressions(long handle);

  public CoreArray getFields() {
    return CoreArray.createCoreArrayFromHandle(nativeGetFields(getHandle()));
  }
  private static native long nativeGetFields(long handle);

  /**
   * A null element is sent as handle 0. A result of 0 from native code produces null, not an empty
   * definition.
   */
  public static CorePopupDefinition fromGeoElement(CoreElement arg0) {
    return CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeFromGeoElement((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromGeoElement(long arg0);

  /**
   * Follows the same path as fromGeoElement through a different native entry point.
   */
  public static CorePopupDefinition fromPopupSource(CoreElement arg0) {
    return CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeFromPopupSource((arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeFromPopupSource(long arg0);

  public CoreArray getMedia() {
    return CoreArray.createCoreArrayFromHandle(nativeGetMedia(getHandle()));
  }
  private static native long nativeGetMedia(long handle);

  public CorePopupRelatedFeaturesDefinition getRelatedFeaturesDefinition() {
    // Goes through the related-features factory, which destroys the native object its own
    // constructor made before it adopts the returned handle; the result is null for handle 0.
    return CorePopupRelatedFeaturesDefinition.createCorePopupRelatedFeaturesDefinitionFromHandle(nativeGetRelatedFeaturesDefinition(getHandle()));
  }
  private static native long nativeGetRelatedFeaturesDefinition(long handle);

  public void setRelatedFeaturesDefinition(CorePopupRelatedFeaturesDefinition value) {
    // A null value is sent to native code as handle 0.
    nativeSetRelatedFeaturesDefinition(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetRelatedFeaturesDefinition(long handle, long value);

  public boolean getShowAttachments() {
    return nativeGetShowAttachments(getHandle());
  }
  private static native boolean nativeGetShowAttachments(long handle);

  public void setShowAttachments(boolean value) {
    nativeSetShowAttachments(getHandle(), value);
  }
  private static native void nativeSetShowAttachments(long handle, boolean value);

  public boolean getShowEditSummary() {
    return nativeGetShowEditSummary(getHandle());
  }
  private static native boolean nativeGetShowEditSummary(long handle);

  public void setShowEditSummary(boolean value) {
    nativeSetShowEditSummary(getHandle(), value);
  }
  private static native void nativeSetShowEditSummary(long handle, boolean value);

  public String getTitle() {
    byte[] bytes = nativeGetTitle(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetTitle(long handle);

  public void setTitle(String value) {
    nativeSetTitle(getHandle(), value);
  }
  private static native void nativeSetTitle(long handle, String value);

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
}
