/*
 * Maps each core label expression type to one of three singleton public values, each keeping its
 * core value; LabelExpression.objectType reads through Factory.convertToPublic.
 */
package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelExpressionType

sealed class LabelExpressionType private constructor(
    internal val coreLabelExpressionType: CoreLabelExpressionType
) {

    object Factory {
        /**
         * Any core value other than the three listed throws IllegalArgumentException rather than
         * returning null.
         */
        fun convertToPublic(coreLabelExpressionType: CoreLabelExpressionType): LabelExpressionType =
            when (coreLabelExpressionType) {
                // Inside this class these names resolve to the nested singletons below, not to the
                // label expression classes of the same name.
                CoreLabelExpressionType.ARCADELABELEXPRESSION -> ArcadeLabelExpression
                CoreLabelExpressionType.SIMPLELABELEXPRESSION -> SimpleLabelExpression
                CoreLabelExpressionType.WEBMAPLABELEXPRESSION -> WebmapLabelExpression
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelExpressionType enum value to public type.")
            }
    }

    /**
     * Arcade label expression.
     */
    object ArcadeLabelExpression : LabelExpressionType(CoreLabelExpressionType.ARCADELABELEXPRESSION)
    /**
     * Simple label expression.
     */
    object SimpleLabelExpression : LabelExpressionType(CoreLabelExpressionType.SIMPLELABELEXPRESSION)

    /**
     * Webmap label expression.
     */
    object WebmapLabelExpression : LabelExpressionType(CoreLabelExpressionType.WEBMAPLABELEXPRESSION)
}
