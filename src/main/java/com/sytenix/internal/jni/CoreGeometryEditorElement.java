/*
 * Wraps a native editor element behind a handle and exposes its capabilities, extent and kind
 * through static native calls on that handle. The protected constructor allocates no native
 * object, so instances come from the factory or subclasses and hold a handle they did not create;
 * dispose still destroys it and zeroes the field.
 */
package com.sytenix.internal.jni;

public class CoreGeometryEditorElement implements CoreGeometryEditorHoverable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGeometryEditorElement() {
  }

  /**
   * Always builds the base type whatever the native kind, and handle 0 gives null.
   */
  public static CoreGeometryEditorElement createCoreGeometryEditorElementFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeometryEditorElement ret = new CoreGeometryEditorElement();
    ret.mHandle = handle;
    return ret;
  }

  public boolean getCanDelete() {
    return nativeGetCanDelete(getHandle());
  }
  private static native boolean nativeGetCanDelete(long handle);

  public boolean getCanMove() {
    return nativeGetCanMove(getHandle());
  }
  private static native boolean nativeGetCanMove(long handle);

  public boolean getCanRotate() {
    return nativeGetCanRotate(getHandle());
  }
  private static native boolean nativeGetCanRotate(long handle);

  public boolean getCanScale() {
    return nativeGetCanScale(getHandle());
  }
  private static native boolean nativeGetCanScale(long handle);

  public CoreEnvelope getExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
  }
  private static native long nativeGetExtent(long handle);

  /**
   * Native codes 0 to 3 map to element kinds; any other code throws.
   */
  public CoreGeometryEditorElementType getObjectType() {
    return CoreGeometryEditorElementType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);
}
