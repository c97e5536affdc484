/*
 * Wraps a native Arcade expression: the constructor and fromJSON pass Java strings to the core,
 * while the getters read UTF-8 byte arrays back and decode them, giving null when the core answers
 * none. The return type crosses as an int code mapped by CoreArcadeExpressionReturnType.
 */
package com.sytenix.internal.jni;

public class CoreArcadeExpression implements CoreJSONSerializable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    // Zeroing the handle makes a repeated dispose do nothing.
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreArcadeExpression() {
  }

  public CoreArcadeExpression(String arg0, String arg1, String arg2, CoreArcadeExpressionReturnType arg3) {
    // arg3 must not be null because its getValue is called; the three strings go to the core as
    // given.
    mHandle = nativeCreate4(arg0, arg1, arg2, arg3.getValue());
  }
  private static native long nativeCreate4(String arg0, String arg1, String arg2, int arg3);

  public static CoreArcadeExpression createCoreArcadeExpressionFromHandle(long handle) {
    if (handle == 0) return null;
    CoreArcadeExpression ret = new CoreArcadeExpression();
    ret.mHandle = handle;
    return ret;
  }

  public String getExpression() {
    byte[] bytes = nativeGetExpression(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetExpression(long handle);

  public static CoreArcadeExpression fromJSON(String arg0) {
    // Returns null when the core answers handle 0.
    return CoreArcadeExpression.createCoreArcadeExpressionFromHandle(nativeFromJSON(arg0));
  }
  private static native long nativeFromJSON(String arg0);

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetName(long handle);

  public CoreArcadeExpressionReturnType getReturnType() {
    // A code other than 0 makes fromValue throw UnsupportedOperationException, since AUTOMATIC is
    // the only case.
    return CoreArcadeExpressionReturnType.fromValue(nativeGetReturnType(getHandle()));
  }
  private static native int nativeGetReturnType(long handle);

  public String getTitle() {
    byte[] bytes = nativeGetTitle(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetTitle(long handle);

  @Override
  public String toJSON() {
    byte[] bytes = nativeToJSON(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeToJSON(long handle);

  @Override
  public CoreDictionary getUnknownJSON() {
    // Wraps the handle the core answers through CoreDictionary's factory.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }
  private static native long nativeGetUnknownJSON(long handle);

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }
  private static native long nativeGetUnsupportedJSON(long handle);
}
