/*
 * Exposes a label stack separator's core object as a generic CoreElement for internal use.
 */
package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreElement

internal val LabelStackSeparator.coreElementForLabelStackSeparator: CoreElement
    get() = CoreElement.fromLabelStackSeparator(coreLabelStackSeparator)
