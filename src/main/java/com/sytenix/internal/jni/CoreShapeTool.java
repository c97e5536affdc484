/*
 * Wraps a native shape tool for the geometry editor. create turns a shape type into its integer
 * code, has native code build the tool and wraps the handle through the factory; getShapeType
 * converts the code back, and the configuration is read and replaced through handles.
 */
package com.sytenix.internal.jni;

public class CoreShapeTool extends CoreGeometryEditorTool {
  protected CoreShapeTool() {
  }

  public static CoreShapeTool createCoreShapeToolFromHandle(long handle) {
    if (handle == 0) return null;
    CoreShapeTool ret = new CoreShapeTool();
    ret.mHandle = handle;
    return ret;
  }

  public CoreInteractionConfiguration getConfiguration() {
    return CoreInteractionConfiguration.createCoreInteractionConfigurationFromHandle(nativeGetConfiguration(getHandle()));
  }
  private static native long nativeGetConfiguration(long handle);

  public void setConfiguration(CoreInteractionConfiguration value) {
    // A null configuration is sent as handle 0.
    nativeSetConfiguration(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetConfiguration(long handle, long value);

  public static CoreShapeTool create(CoreShapeToolType arg0) {
    // A null shape type throws NullPointerException before any native call; a returned 0 yields
    // null.
    return CoreShapeTool.createCoreShapeToolFromHandle(nativeCreate(arg0.getValue()));
  }
  private static native long nativeCreate(int arg0);

  public CoreShapeToolType getShapeType() {
    return CoreShapeToolType.fromValue(nativeGetShapeType(getHandle()));
  }
  private static native int nativeGetShapeType(long handle);
}
