/*
 * Wraps a native label expression by handle. It is either built from an arbitrary Java object
 * passed straight to native code or adopted from an existing handle.
 */
package com.sytenix.internal.jni;

public class CoreSimpleLabelExpression extends CoreLabelExpression {
  protected CoreSimpleLabelExpression() {
  }

  public CoreSimpleLabelExpression(Object arg0) {
    mHandle = nativeCreateWithObject(arg0);
  }
  private static native long nativeCreateWithObject(Object arg0);

  public static CoreSimpleLabelExpression createCoreSimpleLabelExpressionFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSimpleLabelExpression ret = new CoreSimpleLabelExpression();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * The copy comes back through the base-type factory, so it is typed as CoreLabelExpression, and
   * a zero handle yields null.
   */
  public CoreLabelExpression clone() {
    return CoreLabelExpression.createCoreLabelExpressionFromHandle(nativeClone(getHandle()));
  }
  private static native long nativeClone(long handle);
}
