/*
 * Wraps a native aggregate field held by the handle mHandle. It is made either from a name, an
 * Arcade expression and a statistic type, or from a name, a field name and a statistic type.
 * Getters and setters forward the handle to static native methods, decoding strings from UTF-8
 * bytes and enums from their int values. dispose frees the object once and zeroes the handle.
 */
package com.sytenix.internal.jni;

public class CoreAggregateField {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  /**
   * Leaves the handle 0 and makes no native object, so createCoreAggregateFieldFromHandle can set
   * a handle without first destroying one.
   */
  protected CoreAggregateField() {
  }

  public CoreAggregateField(String name, CoreArcadeExpression statisticExpression, CoreAggregateStatisticType statisticType) {
    // A null expression is sent as handle 0; statisticType must be non-null because getValue is
    // called on it.
    mHandle = nativeCreateWithNameExpressionType(name, (statisticExpression != null ? statisticExpression.getHandle() : 0), statisticType.getValue());
  }
  private static native long nativeCreateWithNameExpressionType(String name, long statisticExpression, int statisticType);

  public CoreAggregateField(String name, String statisticFieldName, CoreAggregateStatisticType statisticType) {
    mHandle = nativeCreateWithNameFieldNameType(name, statisticFieldName, statisticType.getValue());
  }
  private static native long nativeCreateWithNameFieldNameType(String name, String statisticFieldName, int statisticType);

  public static CoreAggregateField createCoreAggregateFieldFromHandle(long handle) {
    // A 0 handle gives null.
    if (handle == 0) return null;
    CoreAggregateField ret = new CoreAggregateField();
    ret.mHandle = handle;
    return ret;
  }

  public String getAlias() {
    byte[] bytes = nativeGetAlias(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetAlias(long handle);

  public void setAlias(String value) {
    nativeSetAlias(getHandle(), value);
  }
  private static native void nativeSetAlias(long handle, String value);

  public CoreArcadeExpression getStatisticExpression() {
    // The returned handle is wrapped through CoreArcadeExpression's own FromHandle factory.
    return CoreArcadeExpression.createCoreArcadeExpressionFromHandle(nativeGetStatisticExpression(getHandle()));
  }
  private static native long nativeGetStatisticExpression(long handle);

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetName(long handle);

  public void setName(String value) {
    nativeSetName(getHandle(), value);
  }
  private static native void nativeSetName(long handle, String value);

  public void setStatisticExpression(CoreArcadeExpression arg0) {
    // A null expression is sent as handle 0.
    nativeSetStatisticExpression(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeSetStatisticExpression(long handle, long arg0);

  public void setStatisticType(CoreAggregateStatisticType arg0) {
    // statisticType must be non-null here too; its int value is sent, and getStatisticType maps
    // the native int back with fromValue.
    nativeSetStatisticType(getHandle(), arg0.getValue());
  }
  private static native void nativeSetStatisticType(long handle, int arg0);

  public String getStatisticFieldName() {
    // A null byte array gives null; otherwise the bytes are decoded as UTF-8.
    byte[] bytes = nativeGetStatisticFieldName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetStatisticFieldName(long handle);

  public void setStatisticFieldName(String value) {
    nativeSetStatisticFieldName(getHandle(), value);
  }
  private static native void nativeSetStatisticFieldName(long handle, String value);

  public CoreAggregateStatisticType getStatisticType() {
    return CoreAggregateStatisticType.fromValue(nativeGetStatisticType(getHandle()));
  }
  private static native int nativeGetStatisticType(long handle);
}
