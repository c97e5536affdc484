/*
 * Wraps a native feature form built for a feature, optionally with a form definition, or adopted
 * from a handle. Getters fetch the feature, definition, elements, title, description, edit state
 * and validation errors from native on each call. Expression evaluation and finishing edits start
 * native work and hand back CoreTask wrappers, while three setters register listeners for edit
 * state, title and validation error changes.
 */
package com.sytenix.internal.jni;

public class CoreFeatureForm {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    // Frees the native form once and zeroes the handle, so the getters must not be used
    // afterwards.
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFeatureForm() {
  }

  public CoreFeatureForm(CoreArcGISFeature arg0) {
    // A null feature reaches native as handle 0.
    mHandle = nativeCreateWithArcGISFeature((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native long nativeCreateWithArcGISFeature(long arg0);

  public CoreFeatureForm(CoreArcGISFeature arg0, CoreFeatureFormDefinition arg1) {
    // Either argument may be null in Java and is then passed as handle 0.
    mHandle = nativeCreate2((arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0));
  }
  private static native long nativeCreate2(long arg0, long arg1);

  /**
   * Non-zero handles are adopted without a type check; zero returns null.
   */
  public static CoreFeatureForm createCoreFeatureFormFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFeatureForm ret = new CoreFeatureForm();
    ret.mHandle = handle;
    return ret;
  }

  public CoreAttachmentsFormElement getDefaultAttachmentsElement() {
    return CoreAttachmentsFormElement.createCoreAttachmentsFormElementFromHandle(nativeGetDefaultAttachmentsElement(getHandle()));
  }
  private static native long nativeGetDefaultAttachmentsElement(long handle);

  public CoreFeatureFormDefinition getDefinition() {
    return CoreFeatureFormDefinition.createCoreFeatureFormDefinitionFromHandle(nativeGetDefinition(getHandle()));
  }
  private static native long nativeGetDefinition(long handle);

  public String getDescription() {
    byte[] bytes = nativeGetDescription(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetDescription(long handle);

  public void discardEdits() {
    nativeDiscardEdits(getHandle());
  }
  private static native void nativeDiscardEdits(long handle);

  public CoreArray getElements() {
    return CoreArray.createCoreArrayFromHandle(nativeGetElements(getHandle()));
  }
  private static native long nativeGetElements(long handle);

  public CoreTask evaluateExpressionsAsync() {
    // Only wraps the task handle native returns; the outcome of the evaluation is read from that
    // CoreTask, not from this method.
    return CoreTask.createCoreTaskFromHandle(nativeEvaluateExpressionsAsync(getHandle()));
  }
  private static native long nativeEvaluateExpressionsAsync(long handle);

  public CoreArcGISFeature getFeature() {
    return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(nativeGetFeature(getHandle()));
  }
  private static native long nativeGetFeature(long handle);

  public CoreTask finishEditingAsync() {
    // Like evaluateExpressionsAsync, this returns only a CoreTask wrapper for the native work.
    return CoreTask.createCoreTaskFromHandle(nativeFinishEditingAsync(getHandle()));
  }
  private static native long nativeFinishEditingAsync(long handle);

  public boolean getHasEdits() {
    return nativeGetHasEdits(getHandle());
  }
  private static native boolean nativeGetHasEdits(long handle);

  public boolean getPreserveFieldValuesWhenHidden() {
    return nativeGetPreserveFieldValuesWhenHidden(getHandle());
  }
  private static native boolean nativeGetPreserveFieldValuesWhenHidden(long handle);

  public void setHasEditsChangedCallback(CoreHasEditsChangedCallbackListener arg0) {
    // Each of the three callback setters forwards its listener to native as a plain Object.
    nativeSetHasEditsChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetHasEditsChangedCallback(long handle, Object arg0);

  public void setTitleChangedCallback(CoreTitleChangedCallbackListener arg0) {
    nativeSetTitleChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetTitleChangedCallback(long handle, Object arg0);

  public void setValidationErrorsChangedCallback(CoreFeatureFormValidationErrorsChangedCallbackListener arg0) {
    nativeSetValidationErrorsChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetValidationErrorsChangedCallback(long handle, Object arg0);

  public String getTitle() {
    // Title bytes are decoded as UTF-8; a null array gives null.
    byte[] bytes = nativeGetTitle(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetTitle(long handle);

  public CoreDictionary getValidationErrors() {
    // Validation errors arrive as a CoreDictionary wrapper built from the handle native returns on
    // each call.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetValidationErrors(getHandle()));
  }
  private static native long nativeGetValidationErrors(long handle);
}
