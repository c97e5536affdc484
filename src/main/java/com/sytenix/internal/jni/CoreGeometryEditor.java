package com.sytenix.internal.jni;

public class CoreGeometryEditor {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  public CoreGeometryEditor() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreGeometryEditor createCoreGeometryEditorFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeometryEditor ret = new CoreGeometryEditor();
    if (ret.mHandle != 0) CoreGeometryEditor.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public Object getCanRedo() {
    return nativeGetCanRedo(getHandle());
  }
  private static native Object nativeGetCanRedo(long handle);

  public Object getCanUndo() {
    return nativeGetCanUndo(getHandle());
  }
  private static native Object nativeGetCanUndo(long handle);

  public Object cancelCurrentAction() {
    return nativeCancelCurrentAction(getHandle());
  }
  private static native Object nativeCancelCurrentAction(long handle);

  public Object clearGeometry() {
    return nativeClearGeometry(getHandle());
  }
  private static native Object nativeClearGeometry(long handle);

  public Object clearSelection() {
    return nativeClearSelection(getHandle());
  }
  private static native Object nativeClearSelection(long handle);

  public Object deleteSelectedElement() {
    return nativeDeleteSelectedElement(getHandle());
  }
  private static native Object nativeDeleteSelectedElement(long handle);

  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }
  private static native long nativeGetGeometry(long handle);

  public Object getHoveredElement() {
    return nativeGetHoveredElement(getHandle());
  }
  private static native Object nativeGetHoveredElement(long handle);

  public Object insertVertex(CorePoint arg0) {
    return nativeInsertVertex(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native Object nativeInsertVertex(long handle, long arg0);

  public Object isStarted() {
    return nativeIsStarted(getHandle());
  }
  private static native Object nativeIsStarted(long handle);

  public boolean isVisible() {
    return nativeIsVisible(getHandle());
  }
  private static native boolean nativeIsVisible(long handle);

  public void setVisible(boolean value) {
    nativeSetVisible(getHandle(), value);
  }
  private static native void nativeSetVisible(long handle, boolean value);

  public Object moveSelectedElement(CorePoint arg0) {
    return nativeMoveSelectedElement(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native Object nativeMoveSelectedElement(long handle, long arg0);

  public Object moveSelectedElementWithDelta(Object arg0, Object arg1) {
    return nativeMoveSelectedElementWithDelta(getHandle(), arg0, arg1);
  }
  private static native Object nativeMoveSelectedElementWithDelta(long handle, Object arg0, Object arg1);

  public CoreGeometryEditorElement getPickedUpElement() {
    return CoreGeometryEditorElement.createCoreGeometryEditorElementFromHandle(nativeGetPickedUpElement(getHandle()));
  }
  private static native long nativeGetPickedUpElement(long handle);

  public Object redo() {
    return nativeRedo(getHandle());
  }
  private static native Object nativeRedo(long handle);

  public Object replaceGeometry(CoreGeometry arg0) {
    return nativeReplaceGeometry(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native Object nativeReplaceGeometry(long handle, long arg0);

  public Object rotateSelectedElement(Object arg0, CorePoint arg1) {
    return nativeRotateSelectedElement(getHandle(), arg0, (arg1 != null ? arg1.getHandle() : 0));
  }
  private static native Object nativeRotateSelectedElement(long handle, Object arg0, long arg1);

  public Object scaleSelectedElement(Object arg0, Object arg1, CorePoint arg2) {
    return nativeScaleSelectedElement(getHandle(), arg0, arg1, (arg2 != null ? arg2.getHandle() : 0));
  }
  private static native Object nativeScaleSelectedElement(long handle, Object arg0, Object arg1, long arg2);

  public Object selectGeometry() {
    return nativeSelectGeometry(getHandle());
  }
  private static native Object nativeSelectGeometry(long handle);

  public Object selectMidVertex(Object arg0, Object arg1) {
    return nativeSelectMidVertex(getHandle(), arg0, arg1);
  }
  private static native Object nativeSelectMidVertex(long handle, Object arg0, Object arg1);

  public Object selectPart(Object arg0) {
    return nativeSelectPart(getHandle(), arg0);
  }
  private static native Object nativeSelectPart(long handle, Object arg0);

  public Object selectVertex(Object arg0, Object arg1) {
    return nativeSelectVertex(getHandle(), arg0, arg1);
  }
  private static native Object nativeSelectVertex(long handle, Object arg0, Object arg1);

  public CoreGeometryEditorElement getSelectedElement() {
    return CoreGeometryEditorElement.createCoreGeometryEditorElementFromHandle(nativeGetSelectedElement(getHandle()));
  }
  private static native long nativeGetSelectedElement(long handle);

  public CoreSnapSettings getSnapSettings() {
    return CoreSnapSettings.createCoreSnapSettingsFromHandle(nativeGetSnapSettings(getHandle()));
  }
  private static native long nativeGetSnapSettings(long handle);

  public void setSnapSettings(CoreSnapSettings value) {
    nativeSetSnapSettings(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetSnapSettings(long handle, long value);

  public Object startWithGeometry(CoreGeometry arg0) {
    return nativeStartWithGeometry(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native Object nativeStartWithGeometry(long handle, long arg0);

  public Object startWithGeometryType(CoreGeometryType arg0) {
    return nativeStartWithGeometryType(getHandle(), arg0.getValue());
  }
  private static native Object nativeStartWithGeometryType(long handle, int arg0);

  public Object stop() {
    return nativeStop(getHandle());
  }
  private static native Object nativeStop(long handle);

  public CoreGeometryEditorTool getTool() {
    return CoreGeometryEditorTool.createCoreGeometryEditorToolFromHandle(nativeGetTool(getHandle()));
  }
  private static native long nativeGetTool(long handle);

  public void setTool(CoreGeometryEditorTool value) {
    nativeSetTool(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetTool(long handle, long value);

  public Object undo() {
    return nativeUndo(getHandle());
  }
  private static native Object nativeUndo(long handle);
}
