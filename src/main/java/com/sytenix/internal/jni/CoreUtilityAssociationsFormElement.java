/*
 * Form element for associations: it reads filters and their results as CoreArray wrappers, starts
 * an asynchronous fetch of results that returns a CoreTask, and reports editability with a change
 * callback. All state is read from native code through the inherited handle.
 */
package com.sytenix.internal.jni;

public class CoreUtilityAssociationsFormElement extends CoreFormElement {
  protected CoreUtilityAssociationsFormElement() {
  }

  public static CoreUtilityAssociationsFormElement createCoreUtilityAssociationsFormElementFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUtilityAssociationsFormElement ret = new CoreUtilityAssociationsFormElement();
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

  /**
   * Returns at once with a CoreTask wrapper; getAssociationsFilterResults is a separate
   * synchronous read.
   */
  public CoreTask fetchAssociationsFilterResultsAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeFetchAssociationsFilterResultsAsync(getHandle()));
  }
  private static native long nativeFetchAssociationsFilterResultsAsync(long handle);

  public boolean isEditable() {
    return nativeIsEditable(getHandle());
  }
  private static native boolean nativeIsEditable(long handle);

  /**
   * Hands the listener to native code as a plain Object; a null listener is forwarded unchanged.
   */
  public void setIsEditableChangedCallback(CoreIsEditableChangedCallbackListener arg0) {
    nativeSetIsEditableChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetIsEditableChangedCallback(long handle, Object arg0);
}
