package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreElement

/**
 * A [CoreElement] wrapping the internal label definition of this [LabelDefinition].
 */
internal val LabelDefinition.coreElementForLabelDefinition: CoreElement
    get() = CoreElement.fromLabelDefinition(coreLabelDefinition)
