/*
 * Wraps a native editor style: symbol slots for vertices, mid-vertices, lines, fills, feedback,
 * snapping, the bounding box and its handles, plus an opacity and a grow effect. Each getter
 * passes the handle to a native call and wraps the returned handle through the matching factory.
 * Each setter sends the given wrapper's handle, or 0 for null. The constructor allocates a native
 * style that dispose frees once, and the handle factory swaps that fresh object for an existing
 * handle.
 */
package com.sytenix.internal.jni;

public class CoreGeometryEditorStyle {
  /**
   * Native style address; 0 once disposed, after which accessors send 0 to native code.
   */
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Zeroing after destruction keeps a repeated dispose from freeing the same style twice.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  public CoreGeometryEditorStyle() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  /**
   * Destroys the native style the constructor just made, then adopts the given handle; handle 0
   * returns null and allocates nothing.
   */
  public static CoreGeometryEditorStyle createCoreGeometryEditorStyleFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeometryEditorStyle ret = new CoreGeometryEditorStyle();
    if (ret.mHandle != 0) CoreGeometryEditorStyle.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  /**
   * The bounding box has two symbol slots, this one and getBoundingBoxSymbol, each with its own
   * getter and setter.
   */
  public CoreSymbol getBoundingBoxHandleSymbol() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeGetBoundingBoxHandleSymbol(getHandle()));
  }
  private static native long nativeGetBoundingBoxHandleSymbol(long handle);

  /**
   * Only the symbol's handle crosses to native code; null is sent as 0.
   */
  public void setBoundingBoxHandleSymbol(CoreSymbol value) {
    nativeSetBoundingBoxHandleSymbol(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetBoundingBoxHandleSymbol(long handle, long value);

  public CoreSymbol getBoundingBoxSymbol() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeGetBoundingBoxSymbol(getHandle()));
  }
  private static native long nativeGetBoundingBoxSymbol(long handle);

  public void setBoundingBoxSymbol(CoreSymbol value) {
    nativeSetBoundingBoxSymbol(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetBoundingBoxSymbol(long handle, long value);

  /**
   * Feedback lines and feedback vertices use separate slots, this one and getFeedbackVertexSymbol.
   */
  public CoreSymbol getFeedbackLineSymbol() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeGetFeedbackLineSymbol(getHandle()));
  }
  private static native long nativeGetFeedbackLineSymbol(long handle);

  public void setFeedbackLineSymbol(CoreSymbol value) {
    nativeSetFeedbackLineSymbol(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetFeedbackLineSymbol(long handle, long value);

  public CoreSymbol getFeedbackVertexSymbol() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeGetFeedbackVertexSymbol(getHandle()));
  }
  private static native long nativeGetFeedbackVertexSymbol(long handle);

  public void setFeedbackVertexSymbol(CoreSymbol value) {
    nativeSetFeedbackVertexSymbol(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetFeedbackVertexSymbol(long handle, long value);

  /**
   * The fill symbol is exchanged by handle, like the line and vertex symbols.
   */
  public CoreSymbol getFillSymbol() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeGetFillSymbol(getHandle()));
  }
  private static native long nativeGetFillSymbol(long handle);

  public void setFillSymbol(CoreSymbol value) {
    nativeSetFillSymbol(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetFillSymbol(long handle, long value);

  /**
   * Returns a wrapper from the grow-effect factory, which gives null for handle 0; otherwise it
   * allocates and destroys a throwaway native object before adopting the handle.
   */
  public CoreGeometryEditorGrowEffect getGrowEffect() {
    return CoreGeometryEditorGrowEffect.createCoreGeometryEditorGrowEffectFromHandle(nativeGetGrowEffect(getHandle()));
  }
  private static native long nativeGetGrowEffect(long handle);

  /**
   * The grow effect is passed by handle, with null sent as 0; this wrapper keeps no Java reference
   * to it.
   */
  public void setGrowEffect(CoreGeometryEditorGrowEffect value) {
    nativeSetGrowEffect(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetGrowEffect(long handle, long value);

  public CoreSymbol getLineSymbol() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeGetLineSymbol(getHandle()));
  }
  private static native long nativeGetLineSymbol(long handle);

  public void setLineSymbol(CoreSymbol value) {
    nativeSetLineSymbol(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetLineSymbol(long handle, long value);

  /**
   * Plain and selected mid-vertices use separate slots, this one and getSelectedMidVertexSymbol.
   */
  public CoreSymbol getMidVertexSymbol() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeGetMidVertexSymbol(getHandle()));
  }
  private static native long nativeGetMidVertexSymbol(long handle);

  public void setMidVertexSymbol(CoreSymbol value) {
    nativeSetMidVertexSymbol(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetMidVertexSymbol(long handle, long value);

  /**
   * A further symbol slot, read and written by handle like the others.
   */
  public CoreSymbol getMultipleSnapCandidatesSymbol() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeGetMultipleSnapCandidatesSymbol(getHandle()));
  }
  private static native long nativeGetMultipleSnapCandidatesSymbol(long handle);

  public void setMultipleSnapCandidatesSymbol(CoreSymbol value) {
    nativeSetMultipleSnapCandidatesSymbol(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetMultipleSnapCandidatesSymbol(long handle, long value);

  /**
   * Opacity is the only float property; it reaches native code unchanged, with no range check on
   * the Java side.
   */
  public float getOpacity() {
    return nativeGetOpacity(getHandle());
  }
  private static native float nativeGetOpacity(long handle);

  public void setOpacity(float value) {
    nativeSetOpacity(getHandle(), value);
  }
  private static native void nativeSetOpacity(long handle, float value);

  /**
   * Rotate handles have their own slot, apart from the bounding-box handle symbol.
   */
  public CoreSymbol getRotateHandleSymbol() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeGetRotateHandleSymbol(getHandle()));
  }
  private static native long nativeGetRotateHandleSymbol(long handle);

  public void setRotateHandleSymbol(CoreSymbol value) {
    nativeSetRotateHandleSymbol(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetRotateHandleSymbol(long handle, long value);

  public CoreSymbol getSelectedMidVertexSymbol() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeGetSelectedMidVertexSymbol(getHandle()));
  }
  private static native long nativeGetSelectedMidVertexSymbol(long handle);

  public void setSelectedMidVertexSymbol(CoreSymbol value) {
    nativeSetSelectedMidVertexSymbol(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetSelectedMidVertexSymbol(long handle, long value);

  /**
   * Selected vertices use a slot separate from getVertexSymbol.
   */
  public CoreSymbol getSelectedVertexSymbol() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeGetSelectedVertexSymbol(getHandle()));
  }
  private static native long nativeGetSelectedVertexSymbol(long handle);

  public void setSelectedVertexSymbol(CoreSymbol value) {
    nativeSetSelectedVertexSymbol(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetSelectedVertexSymbol(long handle, long value);

  /**
   * Snapped-to-line and snapped-to-vertex are two further independent symbol slots.
   */
  public CoreSymbol getSnappedToLineSymbol() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeGetSnappedToLineSymbol(getHandle()));
  }
  private static native long nativeGetSnappedToLineSymbol(long handle);

  public void setSnappedToLineSymbol(CoreSymbol value) {
    nativeSetSnappedToLineSymbol(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetSnappedToLineSymbol(long handle, long value);

  public CoreSymbol getSnappedToVertexSymbol() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeGetSnappedToVertexSymbol(getHandle()));
  }
  private static native long nativeGetSnappedToVertexSymbol(long handle);

  public void setSnappedToVertexSymbol(CoreSymbol value) {
    nativeSetSnappedToVertexSymbol(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetSnappedToVertexSymbol(long handle, long value);

  /**
   * Vertex symbol slot, read fresh from native code on every call.
   */
  public CoreSymbol getVertexSymbol() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeGetVertexSymbol(getHandle()));
  }
  private static native long nativeGetVertexSymbol(long handle);

  public void setVertexSymbol(CoreSymbol value) {
    nativeSetVertexSymbol(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetVertexSymbol(long handle, long value);

  /**
   * Vertex text uses a slot kept apart from getVertexSymbol.
   */
  public CoreSymbol getVertexTextSymbol() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeGetVertexTextSymbol(getHandle()));
  }
  private static native long nativeGetVertexTextSymbol(long handle);

  /**
   * As with every setter here, no Java reference to the symbol is kept; only its handle crosses to
   * native code, so the caller keeps the Java wrapper.
   */
  public void setVertexTextSymbol(CoreSymbol value) {
    nativeSetVertexTextSymbol(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetVertexTextSymbol(long handle, long value);
}
