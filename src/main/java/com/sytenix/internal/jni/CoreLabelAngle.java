/*
 * Wraps a native label-angle object behind a long handle, and each accessor passes that handle to
 * a static native method. The rotation type crosses the boundary as an int code through
 * CoreLabelAngleRotationType, JSON text comes back as UTF-8 bytes, and nested objects come back as
 * handles wrapped by their own factories. After dispose the handle is zero, and later calls pass
 * zero to native.
 */
package com.sytenix.internal.jni;

public class CoreLabelAngle implements CoreJSONSerializable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Frees the native object only when a handle is held and then zeroes it, so a second dispose
   * does nothing.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  /**
   * Leaves the handle at zero; the factory below uses this and then fills in the handle.
   */
  protected CoreLabelAngle() {
  }

  /**
   * The rotation type goes to native as its int code, so a null arg1 throws NullPointerException
   * before any native object is made.
   */
  public CoreLabelAngle(Object arg0, CoreLabelAngleRotationType arg1) {
    mHandle = nativeCreate2(arg0, arg1.getValue());
  }
  private static native long nativeCreate2(Object arg0, int arg1);

  /**
   * Adopts an existing handle without calling native; a zero handle yields null instead of a
   * wrapper.
   */
  public static CoreLabelAngle createCoreLabelAngleFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLabelAngle ret = new CoreLabelAngle();
    ret.mHandle = handle;
    return ret;
  }

  public CoreArcadeExpression getAngleExpression() {
    return CoreArcadeExpression.createCoreArcadeExpressionFromHandle(nativeGetAngleExpression(getHandle()));
  }
  private static native long nativeGetAngleExpression(long handle);

  /**
   * A null expression is sent to native as handle 0.
   */
  public void setAngleExpression(CoreArcadeExpression value) {
    nativeSetAngleExpression(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetAngleExpression(long handle, long value);

  public CoreLabelAngle clone() {
    return CoreLabelAngle.createCoreLabelAngleFromHandle(nativeClone(getHandle()));
  }
  private static native long nativeClone(long handle);

  /**
   * Parsing happens on the native side; when native returns handle 0, the factory turns that into
   * null.
   */
  public static CoreLabelAngle fromJSON(Object arg0) {
    return CoreLabelAngle.createCoreLabelAngleFromHandle(nativeFromJSON(arg0));
  }
  private static native long nativeFromJSON(Object arg0);

  public CoreLabelAngleRotationType getRotationType() {
    return CoreLabelAngleRotationType.fromValue(nativeGetRotationType(getHandle()));
  }
  private static native int nativeGetRotationType(long handle);

  public void setRotationType(CoreLabelAngleRotationType value) {
    nativeSetRotationType(getHandle(), value.getValue());
  }
  private static native void nativeSetRotationType(long handle, int value);

  /**
   * Decodes the UTF-8 bytes from native into a String and passes a null array through as null.
   */
  @Override
  public String toJSON() {
    byte[] bytes = nativeToJSON(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeToJSON(long handle);

  @Override
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }
  private static native long nativeGetUnknownJSON(long handle);

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }
  private static native long nativeGetUnsupportedJSON(long handle);
}
