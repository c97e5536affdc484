/*
 * Popup element for associations whose filters, results, title, description and display count are
 * held natively behind the inherited handle. It can be built from a CoreArray or rebuilt around an
 * existing handle by the factory. String getters decode UTF-8 bytes and return null for a null
 * array, while setters pass Java strings directly; results can be read at once or fetched
 * asynchronously through a CoreTask.
 */
package com.sytenix.internal.jni;

public class CoreUtilityAssociationsPopupElement extends CorePopupElement {
  /**
   * Leaves the handle unset for the factory, which assigns mHandle right after construction.
   */
  protected CoreUtilityAssociationsPopupElement() {
  }

  /**
   * A null array is sent to native code as handle 0.
   */
  public CoreUtilityAssociationsPopupElement(CoreArray arg0) {
    mHandle = nativeCreateWithObject((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native long nativeCreateWithObject(long arg0);

  public static CoreUtilityAssociationsPopupElement createCoreUtilityAssociationsPopupElementFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUtilityAssociationsPopupElement ret = new CoreUtilityAssociationsPopupElement();
    ret.mHandle = handle;
    return ret;
  }

  public CoreArray getAssociationFilters() {
    return CoreArray.createCoreArrayFromHandle(nativeGetAssociationFilters(getHandle()));
  }
  private static native long nativeGetAssociationFilters(long handle);

  public CoreArray getAssociationsFilterResults() {
    return CoreArray.createCoreArrayFromHandle(nativeGetAssociationsFilterResults(getHandle()));
  }
  private static native long nativeGetAssociationsFilterResults(long handle);

  public String getDescription() {
    byte[] bytes = nativeGetDescription(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetDescription(long handle);

  public void setDescription(String value) {
    nativeSetDescription(getHandle(), value);
  }
  private static native void nativeSetDescription(long handle, String value);

  public int getDisplayCount() {
    return nativeGetDisplayCount(getHandle());
  }
  private static native int nativeGetDisplayCount(long handle);

  /**
   * The int goes to native code unchanged; no range check happens in Java, so negative values pass
   * through too.
   */
  public void setDisplayCount(int value) {
    nativeSetDisplayCount(getHandle(), value);
  }
  private static native void nativeSetDisplayCount(long handle, int value);

  /**
   * Starts the fetch and returns its CoreTask wrapper; getAssociationsFilterResults above is a
   * separate synchronous read.
   */
  public CoreTask fetchAssociationsFilterResultsAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeFetchAssociationsFilterResultsAsync(getHandle()));
  }
  private static native long nativeFetchAssociationsFilterResultsAsync(long handle);

  public String getTitle() {
    byte[] bytes = nativeGetTitle(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetTitle(long handle);

  public void setTitle(String value) {
    nativeSetTitle(getHandle(), value);
  }
  private static native void nativeSetTitle(long handle, String value);
}
