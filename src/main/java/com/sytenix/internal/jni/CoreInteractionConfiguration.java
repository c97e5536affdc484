/*
 * Keeps editing-interaction settings in a native object. The public constructor creates one, the
 * factory replaces that freshly created native object with an adopted handle, and dispose releases
 * the handle. Each flag is a getter and setter pair over native state, and the scale mode crosses
 * the native boundary as its enum int value. The four methods setAllowCreation, setAllowDeletion,
 * setAllowSelection and setAllowTransformation write to native and have no matching getter here.
 */
package com.sytenix.internal.jni;

public class CoreInteractionConfiguration {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    // After the first call the handle is 0, so repeat calls do not reach nativeDestroy.
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  public CoreInteractionConfiguration() {
    // Creates the native object straight away, so a wrapper built this way needs dispose to
    // release it.
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreInteractionConfiguration createCoreInteractionConfigurationFromHandle(long handle) {
    if (handle == 0) return null;
    CoreInteractionConfiguration ret = new CoreInteractionConfiguration();
    // new CoreInteractionConfiguration() has already called nativeCreate, so that object is
    // destroyed here and only the adopted handle stays with the wrapper.
    if (ret.mHandle != 0) CoreInteractionConfiguration.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public boolean getAllowDeletingSelectedElement() {
    // Every getter asks native on each call, and the wrapper caches no flag values.
    return nativeGetAllowDeletingSelectedElement(getHandle());
  }
  private static native boolean nativeGetAllowDeletingSelectedElement(long handle);

  public void setAllowDeletingSelectedElement(boolean value) {
    // Setters write through to native immediately, with no batching and no validation on the Java
    // side.
    nativeSetAllowDeletingSelectedElement(getHandle(), value);
  }
  private static native void nativeSetAllowDeletingSelectedElement(long handle, boolean value);

  public boolean getAllowGeometrySelection() {
    return nativeGetAllowGeometrySelection(getHandle());
  }
  private static native boolean nativeGetAllowGeometrySelection(long handle);

  public void setAllowGeometrySelection(boolean value) {
    // Setting one flag from Java touches no other flag on this side, because each setter calls
    // only its own native.
    nativeSetAllowGeometrySelection(getHandle(), value);
  }
  private static native void nativeSetAllowGeometrySelection(long handle, boolean value);

  public boolean getAllowMidVertexSelection() {
    return nativeGetAllowMidVertexSelection(getHandle());
  }
  private static native boolean nativeGetAllowMidVertexSelection(long handle);

  public void setAllowMidVertexSelection(boolean value) {
    // Each setter takes a primitive boolean, so there is no null case to handle.
    nativeSetAllowMidVertexSelection(getHandle(), value);
  }
  private static native void nativeSetAllowMidVertexSelection(long handle, boolean value);

  public boolean getAllowMovingSelectedElement() {
    return nativeGetAllowMovingSelectedElement(getHandle());
  }
  private static native boolean nativeGetAllowMovingSelectedElement(long handle);

  public void setAllowMovingSelectedElement(boolean value) {
    nativeSetAllowMovingSelectedElement(getHandle(), value);
  }
  private static native void nativeSetAllowMovingSelectedElement(long handle, boolean value);

  public boolean getAllowPartCreation() {
    return nativeGetAllowPartCreation(getHandle());
  }
  private static native boolean nativeGetAllowPartCreation(long handle);

  public void setAllowPartCreation(boolean value) {
    nativeSetAllowPartCreation(getHandle(), value);
  }
  private static native void nativeSetAllowPartCreation(long handle, boolean value);

  public boolean getAllowPartSelection() {
    return nativeGetAllowPartSelection(getHandle());
  }
  private static native boolean nativeGetAllowPartSelection(long handle);

  public void setAllowPartSelection(boolean value) {
    nativeSetAllowPartSelection(getHandle(), value);
  }
  private static native void nativeSetAllowPartSelection(long handle, boolean value);

  public boolean getAllowRotatingSelectedElement() {
    return nativeGetAllowRotatingSelectedElement(getHandle());
  }
  private static native boolean nativeGetAllowRotatingSelectedElement(long handle);

  public void setAllowRotatingSelectedElement(boolean value) {
    nativeSetAllowRotatingSelectedElement(getHandle(), value);
  }
  private static native void nativeSetAllowRotatingSelectedElement(long handle, boolean value);

  public boolean getAllowScalingSelectedElement() {
    return nativeGetAllowScalingSelectedElement(getHandle());
  }
  private static native boolean nativeGetAllowScalingSelectedElement(long handle);

  public void setAllowScalingSelectedElement(boolean value) {
    nativeSetAllowScalingSelectedElement(getHandle(), value);
  }
  private static native void nativeSetAllowScalingSelectedElement(long handle, boolean value);

  public boolean getAllowVertexCreation() {
    return nativeGetAllowVertexCreation(getHandle());
  }
  private static native boolean nativeGetAllowVertexCreation(long handle);

  public void setAllowVertexCreation(boolean value) {
    nativeSetAllowVertexCreation(getHandle(), value);
  }
  private static native void nativeSetAllowVertexCreation(long handle, boolean value);

  public boolean getAllowVertexSelection() {
    return nativeGetAllowVertexSelection(getHandle());
  }
  private static native boolean nativeGetAllowVertexSelection(long handle);

  public void setAllowVertexSelection(boolean value) {
    nativeSetAllowVertexSelection(getHandle(), value);
  }
  private static native void nativeSetAllowVertexSelection(long handle, boolean value);

  public boolean getRequireSelectionBeforeMove() {
    return nativeGetRequireSelectionBeforeMove(getHandle());
  }
  private static native boolean nativeGetRequireSelectionBeforeMove(long handle);

  public void setRequireSelectionBeforeMove(boolean value) {
    nativeSetRequireSelectionBeforeMove(getHandle(), value);
  }
  private static native void nativeSetRequireSelectionBeforeMove(long handle, boolean value);

  public CoreGeometryEditorScaleMode getScaleMode() {
    // The native int is mapped back to an enum constant through fromValue.
    return CoreGeometryEditorScaleMode.fromValue(nativeGetScaleMode(getHandle()));
  }
  private static native int nativeGetScaleMode(long handle);

  public void setScaleMode(CoreGeometryEditorScaleMode value) {
    // value.getValue() runs first, so a null mode throws NullPointerException before native is
    // called.
    nativeSetScaleMode(getHandle(), value.getValue());
  }
  private static native void nativeSetScaleMode(long handle, int value);

  public void setAllowCreation(boolean arg0) {
    // Set-only: no getter pairs with it here, and native decides how it relates to the individual
    // allow flags.
    nativeSetAllowCreation(getHandle(), arg0);
  }
  private static native void nativeSetAllowCreation(long handle, boolean arg0);

  public void setAllowDeletion(boolean arg0) {
    // Set-only like setAllowCreation, and the boolean goes straight to native.
    nativeSetAllowDeletion(getHandle(), arg0);
  }
  private static native void nativeSetAllowDeletion(long handle, boolean arg0);

  public void setAllowSelection(boolean arg0) {
    // Set-only like setAllowCreation, and the boolean goes straight to native.
    nativeSetAllowSelection(getHandle(), arg0);
  }
  private static native void nativeSetAllowSelection(long handle, boolean arg0);

  public void setAllowTransformation(boolean arg0) {
    // Set-only like setAllowCreation, and the boolean goes straight to native.
    nativeSetAllowTransformation(getHandle(), arg0);
  }
  private static native void nativeSetAllowTransformation(long handle, boolean arg0);
}
