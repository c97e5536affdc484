/*
 * Wraps a native transformation as a public value whose rotation is a quaternion and whose
 * translation is X, Y and Z. Each getter reads the native object on every access rather than
 * caching a copy. The companion functions and both operators each build a new native matrix and
 * pass it through Factory to get a wrapper, asserting with !! that the result is not null.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreTransformationMatrix
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a transformation where translation is stored directly as X, Y, and Z,
 * and rotation is specified as a quaternion.
 */
public class TransformationMatrix internal constructor(
    internal val coreTransformationMatrix: CoreTransformationMatrix
) {

  public val quaternionW: Double
    get() = coreTransformationMatrix.quaternionW

  public val quaternionX: Double
    get() = coreTransformationMatrix.quaternionX

  public val quaternionY: Double
    get() = coreTransformationMatrix.quaternionY

  public val quaternionZ: Double
    get() = coreTransformationMatrix.quaternionZ

  public val translationX: Double
    get() = coreTransformationMatrix.translationX

  public val translationY: Double
    get() = coreTransformationMatrix.translationY

  public val translationZ: Double
    get() = coreTransformationMatrix.translationZ

  public companion object {
    public fun createIdentityMatrix(): TransformationMatrix {
      return Factory.convertToPublic(CoreTransformationMatrix.createIdentityMatrix())!!
    }

    /**
     * Arguments go in X, Y, Z, W order for the quaternion, unlike the getters above, which list W
     * first.
     */
    public fun createWithQuaternionAndTranslation(
        quaternionX: Double,
        quaternionY: Double,
        quaternionZ: Double,
        quaternionW: Double,
        translationX: Double,
        translationY: Double,
        translationZ: Double
    ): TransformationMatrix {
      return Factory.convertToPublic(
        CoreTransformationMatrix.createWithQuaternionAndTranslation(
          quaternionX,
          quaternionY,
          quaternionZ,
          quaternionW,
          translationX,
          translationY,
          translationZ
        )
      )!!
    }
  }

  public object Factory : WrappingFactory<CoreTransformationMatrix, TransformationMatrix>(::TransformationMatrix)

  /**
   * Computes this matrix minus the argument using the native subtraction, so a - b is not the same
   * as b - a in general; neither operand is changed.
   */
  public operator fun minus(transformation: TransformationMatrix): TransformationMatrix {
    return Factory.convertToPublic(coreTransformationMatrix.subtractTransformation(transformation.coreTransformationMatrix))!!
  }
  /**
   * Combines both matrices with the native addition into a new wrapper, leaving both operands
   * unchanged.
   */
  public operator fun plus(transformation: TransformationMatrix): TransformationMatrix {
    return Factory.convertToPublic(coreTransformationMatrix.addTransformation(transformation.coreTransformationMatrix))!!
  }
}
