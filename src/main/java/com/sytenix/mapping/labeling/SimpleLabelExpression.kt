/*
 * Wraps a core simple label expression, built either from a string or, through the factory, from
 * an existing core object.
 */
package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreSimpleLabelExpression
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A [LabelExpression] with a `SimpleLabelExpression` syntax.
 *
 * @param simpleExpression The Simple Label Expression string.
 */
public class SimpleLabelExpression
internal constructor(
    internal val coreSimpleLabelExpression: CoreSimpleLabelExpression
) : LabelExpression(coreSimpleLabelExpression) {

    public constructor(simpleExpression: String = "") : this(CoreSimpleLabelExpression(simpleExpression))

    internal object Factory : WrappingFactory<CoreSimpleLabelExpression, SimpleLabelExpression>(::SimpleLabelExpression)

    // Clones the core object, casts the result back to its core type and wraps it through Factory.
    override fun clone(): SimpleLabelExpression =
        Factory.convertToPublic(coreSimpleLabelExpression.clone() as CoreSimpleLabelExpression)!!

}
