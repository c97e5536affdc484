/*
 * Converts a native add-rasters parameters object into its public wrapper, choosing the subclass
 * from the native type tag. AddRastersParameters.Factory inherits this logic.
 */
package com.sytenix.raster

import com.sytenix.internal.jni.CoreAddRastersParameters
import com.sytenix.internal.jni.CoreAddRastersParametersType
import com.sytenix.internal.jni.CoreFrameCameraAddRastersParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The factory for [AddRastersParameters].
 */
@Suppress("Unused")
internal open class AddRastersParametersFactory :
    WrappingFactory<CoreAddRastersParameters, AddRastersParameters>(::AddRastersParametersImpl) {

    /**
     * Returns null for null input or an unmatched tag, so a frame-camera native object never comes
     * back as the plain implementation.
     */
    @JvmSynthetic
    override fun convertToPublic(coreObject: CoreAddRastersParameters?): AddRastersParameters? {

            var addRastersParameters: AddRastersParameters? = null
            if (coreObject != null) {
                val objectType: CoreAddRastersParametersType? = coreObject.objectType

                when (objectType) {
                    // A plain tag goes to the inherited WrappingFactory conversion built with
                    // ::AddRastersParametersImpl.
                    CoreAddRastersParametersType.ADDRASTERSPARAMETERS -> addRastersParameters =
                        super.convertToPublic(coreObject)
                    // The tag shows that the object is the frame-camera subclass, so the cast
                    // holds, and !! turns a null from that factory into an exception.
                    CoreAddRastersParametersType.FRAMECAMERAADDRASTERSPARAMETERS -> addRastersParameters =
                        FrameCameraAddRastersParameters.Factory.convertToPublic(coreObject as CoreFrameCameraAddRastersParameters)!!
                    else -> {}
                }
            }
            return addRastersParameters

    }
}
