package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreLabelDefinition
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Defines how the features of a layer are labeled.
 */
public class LabelDefinition internal constructor(internal val coreLabelDefinition: CoreLabelDefinition) {
    internal object Factory : WrappingFactory<CoreLabelDefinition, LabelDefinition>(::LabelDefinition)
}

/**
 * A [CoreElement] wrapping the internal label definition of this [LabelDefinition].
 */
internal val LabelDefinition.coreElementForLabelDefinition: CoreElement
    get() = CoreElement.fromLabelDefinition(coreLabelDefinition)
