/*
 * Element subclass giving the part's index and an immutable part wrapped from the handle native
 * code returns.
 */
package com.sytenix.internal.jni;

public class CoreGeometryEditorPart extends CoreGeometryEditorElement {
  protected CoreGeometryEditorPart() {
  }

  public static CoreGeometryEditorPart createCoreGeometryEditorPartFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeometryEditorPart ret = new CoreGeometryEditorPart();
    ret.mHandle = handle;
    return ret;
  }

  public CoreImmutablePart getPart() {
    return CoreImmutablePart.createCoreImmutablePartFromHandle(nativeGetPart(getHandle()));
  }
  private static native long nativeGetPart(long handle);

  /**
   * The index arrives as a long directly from native code, unconverted.
   */
  public long getPartIndex() {
    return nativeGetPartIndex(getHandle());
  }
  private static native long nativeGetPartIndex(long handle);
}
