/*
 * Wraps a native web map label expression that is created empty, created from an expression
 * string, or adopted from an existing handle, and that can be cloned.
 */
package com.sytenix.internal.jni;

public class CoreWebmapLabelExpression extends CoreLabelExpression {

	
	public CoreWebmapLabelExpression() {
		super();
		mHandle = nativeCreate();
	}

	public static CoreWebmapLabelExpression createCoreWebmapLabelExpressionFromHandle(long handle) {
		CoreWebmapLabelExpression returnObj = null;
		if (handle != 0) {
			returnObj = new CoreWebmapLabelExpression();
            // The no-argument constructor has already created a native expression, so this
            // destroys that one before adopting the given handle.
            if (returnObj.mHandle != 0) {
            	CoreLabelExpression.nativeDestroy(returnObj.mHandle);
            }
            returnObj.mHandle = handle;
		}
		return returnObj;
	}

	

	



	public CoreWebmapLabelExpression(String expressionString) {
		super();
		mHandle = nativeCreateWithExpression(expressionString);
	}

	private static native long nativeCreate();
	private static native long nativeCreateWithExpression(String expressionString);

  /**
   * Returns the base label expression type, built from the handle nativeClone gives back.
   */
  public CoreLabelExpression clone() {
    return CoreLabelExpression.createCoreLabelExpressionFromHandle(nativeClone(getHandle()));
  }
  private static native long nativeClone(long handle);
}
