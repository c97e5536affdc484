/*
 * Turns a core label expression into its public wrapper: the core object's type picks the subclass
 * factory that receives the object, cast to the matching core subclass. LabelExpression.Factory is
 * an instance of this class.
 */
package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreArcadeLabelExpression
import com.sytenix.internal.jni.CoreLabelExpression
import com.sytenix.internal.jni.CoreLabelExpressionType
import com.sytenix.internal.jni.CoreSimpleLabelExpression
import com.sytenix.internal.jni.CoreWebmapLabelExpression
import com.sytenix.internal.wrapping.ArcGISFactory

internal open class LabelExpressionFactory : ArcGISFactory<CoreLabelExpression, LabelExpression>() {

    /**
     * A null input or an unlisted type gives null, while !! makes a null from a subclass factory
     * throw NullPointerException.
     */
    override fun convertToPublic(coreObject: CoreLabelExpression?): LabelExpression? =
        when (coreObject?.objectType) {
            CoreLabelExpressionType.ARCADELABELEXPRESSION -> ArcadeLabelExpression.Factory.convertToPublic(coreObject as CoreArcadeLabelExpression)!!
            CoreLabelExpressionType.SIMPLELABELEXPRESSION -> SimpleLabelExpression.Factory.convertToPublic(coreObject as CoreSimpleLabelExpression)!!
            CoreLabelExpressionType.WEBMAPLABELEXPRESSION -> WebmapLabelExpression.Factory.convertToPublic(coreObject as CoreWebmapLabelExpression)!!
            else -> null
        }

}
