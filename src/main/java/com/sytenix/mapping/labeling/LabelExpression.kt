package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelExpression

/**
 * Wraps a core label expression; reads and writes of expression go straight through to it and hold
 * no local copy.
 */
sealed class LabelExpression(
    internal val coreLabelExpression: CoreLabelExpression
) {

    /**
     * Shared converter that chooses the concrete public subtype from the core object's type.
     */
    internal object Factory : LabelExpressionFactory()

    /** An expression used to define the label text. */
    var expression: String
        get() = coreLabelExpression.expression
        set(value) { coreLabelExpression.expression = value }

    /** The object type of the label expression. */
    internal val objectType get() = LabelExpressionType.Factory.convertToPublic(coreLabelExpression.objectType)

    /** Creates a copy of this label expression. */
    abstract fun clone(): LabelExpression

}
