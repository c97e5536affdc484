/*
 * Wraps a native Arcade label expression built by the core from any Java object, or adopted from a
 * handle.
 */
package com.sytenix.internal.jni;

public class CoreArcadeLabelExpression extends CoreLabelExpression {
  protected CoreArcadeLabelExpression() {
  }

  public CoreArcadeLabelExpression(Object arg0) {
    mHandle = nativeCreateWithObject(arg0);
  }
  private static native long nativeCreateWithObject(Object arg0);

  public static CoreArcadeLabelExpression createCoreArcadeLabelExpressionFromHandle(long handle) {
    if (handle == 0) return null;
    CoreArcadeLabelExpression ret = new CoreArcadeLabelExpression();
    ret.mHandle = handle;
    return ret;
  }

  public CoreLabelExpression clone() {
    // The copy's handle is wrapped by CoreLabelExpression's factory, so the result is typed as the
    // base class rather than this one.
    return CoreLabelExpression.createCoreLabelExpressionFromHandle(nativeClone(getHandle()));
  }
  private static native long nativeClone(long handle);
}
