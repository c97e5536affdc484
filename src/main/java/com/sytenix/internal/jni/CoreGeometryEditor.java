/*
 * Wraps a native geometry editor: the constructor allocates a native editor, and each method
 * passes the stored handle plus its arguments to a static native call. Objects cross the boundary
 * as handles; null object arguments are sent as 0, and returned handles are wrapped by the
 * matching factory. Listeners go to native code as plain objects. dispose destroys the native
 * editor and zeroes the handle, so any later call passes 0 to native code.
 */
package com.sytenix.internal.jni;

public class CoreGeometryEditor {
  /**
   * Native editor address owned by this wrapper; 0 after dispose, and methods pass it to native
   * code without checking.
   */
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Zeroing the handle after destruction turns a second dispose into a no-op instead of a double
   * free.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  /**
   * Always calls nativeCreate, so even the handle-adopting factory below starts with an editor it
   * must throw away.
   */
  public CoreGeometryEditor() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  /**
   * Handle 0 returns null before anything is built. Otherwise the editor the constructor just
   * allocated is destroyed first, because the wrapper is about to point at the given handle and
   * would lose track of it.
   */
  public static CoreGeometryEditor createCoreGeometryEditorFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeometryEditor ret = new CoreGeometryEditor();
    if (ret.mHandle != 0) CoreGeometryEditor.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public boolean getCanRedo() {
    return nativeGetCanRedo(getHandle());
  }
  private static native boolean nativeGetCanRedo(long handle);

  public boolean getCanUndo() {
    return nativeGetCanUndo(getHandle());
  }
  private static native boolean nativeGetCanUndo(long handle);

  public void cancelCurrentAction() {
    nativeCancelCurrentAction(getHandle());
  }
  private static native void nativeCancelCurrentAction(long handle);

  public void clearGeometry() {
    nativeClearGeometry(getHandle());
  }
  private static native void nativeClearGeometry(long handle);

  public void clearSelection() {
    nativeClearSelection(getHandle());
  }
  private static native void nativeClearSelection(long handle);

  public void deleteSelectedElement() {
    nativeDeleteSelectedElement(getHandle());
  }
  private static native void nativeDeleteSelectedElement(long handle);

  /**
   * Reads the current geometry handle on every call and wraps it; nothing is cached on the Java
   * side.
   */
  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }
  private static native long nativeGetGeometry(long handle);

  public CoreElement getHoveredElement() {
    return CoreElement.createCoreElementFromHandle(nativeGetHoveredElement(getHandle()));
  }
  private static native long nativeGetHoveredElement(long handle);

  /**
   * Point arguments here and below share one rule: a null point is sent as handle 0, and no Java
   * reference to the point is kept.
   */
  public void insertVertex(CorePoint arg0) {
    nativeInsertVertex(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeInsertVertex(long handle, long arg0);

  public boolean isStarted() {
    return nativeIsStarted(getHandle());
  }
  private static native boolean nativeIsStarted(long handle);

  public boolean isVisible() {
    return nativeIsVisible(getHandle());
  }
  private static native boolean nativeIsVisible(long handle);

  public void setVisible(boolean value) {
    nativeSetVisible(getHandle(), value);
  }
  private static native void nativeSetVisible(long handle, boolean value);

  public void moveSelectedElement(CorePoint arg0) {
    nativeMoveSelectedElement(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeMoveSelectedElement(long handle, long arg0);

  public void moveSelectedElementWithDelta(double arg0, double arg1) {
    nativeMoveSelectedElementWithDelta(getHandle(), arg0, arg1);
  }
  private static native void nativeMoveSelectedElementWithDelta(long handle, double arg0, double arg1);

  /**
   * Uses the base element factory, so the result is a plain CoreGeometryEditorElement whatever its
   * native kind, or null for handle 0; call getObjectType on it to tell a vertex from a part or
   * mid-vertex.
   */
  public CoreGeometryEditorElement getPickedUpElement() {
    return CoreGeometryEditorElement.createCoreGeometryEditorElementFromHandle(nativeGetPickedUpElement(getHandle()));
  }
  private static native long nativeGetPickedUpElement(long handle);

  public void redo() {
    nativeRedo(getHandle());
  }
  private static native void nativeRedo(long handle);

  public void replaceGeometry(CoreGeometry arg0) {
    nativeReplaceGeometry(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeReplaceGeometry(long handle, long arg0);

  public void rotateSelectedElement(double arg0, CorePoint arg1) {
    nativeRotateSelectedElement(getHandle(), arg0, (arg1 != null ? arg1.getHandle() : 0));
  }
  private static native void nativeRotateSelectedElement(long handle, double arg0, long arg1);

  public void scaleSelectedElement(double arg0, double arg1, CorePoint arg2) {
    nativeScaleSelectedElement(getHandle(), arg0, arg1, (arg2 != null ? arg2.getHandle() : 0));
  }
  private static native void nativeScaleSelectedElement(long handle, double arg0, double arg1, long arg2);

  public void selectGeometry() {
    nativeSelectGeometry(getHandle());
  }
  private static native void nativeSelectGeometry(long handle);

  /**
   * Both indices go to native code as given, with no range check on the Java side.
   */
  public void selectMidVertex(int arg0, int arg1) {
    nativeSelectMidVertex(getHandle(), arg0, arg1);
  }
  private static native void nativeSelectMidVertex(long handle, int arg0, int arg1);

  public void selectPart(int arg0) {
    nativeSelectPart(getHandle(), arg0);
  }
  private static native void nativeSelectPart(long handle, int arg0);

  public void selectVertex(int arg0, int arg1) {
    nativeSelectVertex(getHandle(), arg0, arg1);
  }
  private static native void nativeSelectVertex(long handle, int arg0, int arg1);

  public CoreGeometryEditorElement getSelectedElement() {
    return CoreGeometryEditorElement.createCoreGeometryEditorElementFromHandle(nativeGetSelectedElement(getHandle()));
  }
  private static native long nativeGetSelectedElement(long handle);

  /**
   * The listener is handed to native code as an object, not a handle; null is passed as a null
   * reference rather than 0.
   */
  public void setCanRedoChangedCallback(CoreCanRedoChangedCallbackListener arg0) {
    nativeSetCanRedoChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetCanRedoChangedCallback(long handle, Object arg0);

  public void setCanUndoChangedCallback(CoreCanUndoChangedCallbackListener arg0) {
    nativeSetCanUndoChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetCanUndoChangedCallback(long handle, Object arg0);

  public void setGeometryChangedCallback(CoreGeometryChangedCallbackListener arg0) {
    nativeSetGeometryChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetGeometryChangedCallback(long handle, Object arg0);

  public void setHoveredElementChangedCallback(CoreHoveredElementChangedCallbackListener arg0) {
    nativeSetHoveredElementChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetHoveredElementChangedCallback(long handle, Object arg0);

  public void setIsStartedChangedCallback(CoreIsStartedChangedCallbackListener arg0) {
    nativeSetIsStartedChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetIsStartedChangedCallback(long handle, Object arg0);

  public void setPickedUpElementChangedCallback(CorePickedUpElementChangedCallbackListener arg0) {
    nativeSetPickedUpElementChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetPickedUpElementChangedCallback(long handle, Object arg0);

  public void setSelectedElementChangedCallback(CoreSelectedElementChangedCallbackListener arg0) {
    nativeSetSelectedElementChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetSelectedElementChangedCallback(long handle, Object arg0);

  public void setSnapChangedCallback(CoreSnapChangedCallbackListener arg0) {
    nativeSetSnapChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetSnapChangedCallback(long handle, Object arg0);

  /**
   * Snap settings cross as a handle in both directions: the getter wraps the returned one and the
   * setter sends 0 for null.
   */
  public CoreSnapSettings getSnapSettings() {
    return CoreSnapSettings.createCoreSnapSettingsFromHandle(nativeGetSnapSettings(getHandle()));
  }
  private static native long nativeGetSnapSettings(long handle);

  public void setSnapSettings(CoreSnapSettings value) {
    nativeSetSnapSettings(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetSnapSettings(long handle, long value);

  public void startWithGeometry(CoreGeometry arg0) {
    nativeStartWithGeometry(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeStartWithGeometry(long handle, long arg0);

  /**
   * Unlike the object parameters, the type is not null-checked: null throws NullPointerException
   * at getValue before native code runs; otherwise the enum's integer code is sent.
   */
  public void startWithGeometryType(CoreGeometryType arg0) {
    nativeStartWithGeometryType(getHandle(), arg0.getValue());
  }
  private static native void nativeStartWithGeometryType(long handle, int arg0);

  /**
   * Wraps the geometry handle that the native stop call returns.
   */
  public CoreGeometry stop() {
    return CoreGeometry.createFromHandle(nativeStop(getHandle()));
  }
  private static native long nativeStop(long handle);

  /**
   * As with the element getters, the result is the base CoreGeometryEditorTool, or null for handle
   * 0; getObjectType reveals which tool kind is set.
   */
  public CoreGeometryEditorTool getTool() {
    return CoreGeometryEditorTool.createCoreGeometryEditorToolFromHandle(nativeGetTool(getHandle()));
  }
  private static native long nativeGetTool(long handle);

  /**
   * A null tool is sent as handle 0.
   */
  public void setTool(CoreGeometryEditorTool value) {
    nativeSetTool(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetTool(long handle, long value);

  public void undo() {
    nativeUndo(getHandle());
  }
  private static native void nativeUndo(long handle);
}
