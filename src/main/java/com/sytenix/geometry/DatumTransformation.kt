package com.sytenix.geometry

import com.sytenix.internal.jni.CoreDatumTransformation
import com.sytenix.internal.jni.CoreDatumTransformationType
import com.sytenix.internal.jni.CoreHorizontalVerticalTransformation
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * A transformation between the datums of two spatial references.
 */
public sealed class DatumTransformation(internal val coreDatumTransformation: CoreDatumTransformation) {

    /**
     * Converts a core datum transformation to the public class of its type; other types give null.
     */
    internal object Factory : ArcGISFactory<CoreDatumTransformation, DatumTransformation>() {
        override fun convertToPublic(coreObject: CoreDatumTransformation?): DatumTransformation? =
            when (coreObject?.objectType) {
                CoreDatumTransformationType.HORIZONTALVERTICALTRANSFORMATION ->
                    HorizontalVerticalTransformation.Factory.convertToPublic(coreObject as CoreHorizontalVerticalTransformation)
                else -> null
            }
    }
}
