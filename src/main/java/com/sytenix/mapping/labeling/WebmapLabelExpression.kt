package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreWebmapLabelExpression
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A [LabelExpression] with a web map label expression syntax.
 *
 * @param webmapExpression the web map label expression string.
 */
public class WebmapLabelExpression
internal constructor(
    internal val coreWebmapLabelExpression: CoreWebmapLabelExpression
) : LabelExpression(coreWebmapLabelExpression){

    public constructor(webmapExpression: String = "") : this(CoreWebmapLabelExpression(webmapExpression))

    internal object Factory :  WrappingFactory<CoreWebmapLabelExpression, WebmapLabelExpression>(::WebmapLabelExpression)

    // Same pattern: clone at the core level, cast back to CoreWebmapLabelExpression and wrap. A
    // null wrapper fails with NullPointerException.
    override fun clone(): WebmapLabelExpression =
        Factory.convertToPublic(coreWebmapLabelExpression.clone() as CoreWebmapLabelExpression)!!
}
