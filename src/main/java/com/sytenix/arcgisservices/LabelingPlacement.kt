package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreLabelingPlacement

/**
 * The LabelingPlacement values that the SDK code names; each wraps its core value.
 */
public sealed class LabelingPlacement(internal val coreLabelingPlacement: CoreLabelingPlacement) {

    internal object Factory {
        fun convertToPublic(coreLabelingPlacement: CoreLabelingPlacement): LabelingPlacement = when (coreLabelingPlacement) {
            else -> throw IllegalArgumentException("Could not convert internal CoreLabelingPlacement enum value to public type.")
        }
    }
}
