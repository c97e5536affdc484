package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreRelationshipPopupElement
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A popup element that shows the features related to a feature.
 */
public class RelationshipPopupElement internal constructor(internal val coreRelationshipPopupElement: CoreRelationshipPopupElement) : PopupElement(coreRelationshipPopupElement) {

    internal object Factory : WrappingFactory<CoreRelationshipPopupElement, RelationshipPopupElement>(::RelationshipPopupElement)
}
