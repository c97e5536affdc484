package com.sytenix.raster

import com.sytenix.internal.jni.CoreFrameCameraAddRastersParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Frame camera parameters used for adding rasters.
 */
@Suppress("Unused")
public class FrameCameraAddRastersParameters internal constructor(internal val coreFrameCameraAddRastersParameters: CoreFrameCameraAddRastersParameters) :
    AddRastersParameters(coreAddRastersParameters = coreFrameCameraAddRastersParameters) {

    /**
     * Specifies the path of the camera attributes table or feature class.
     */
    public var camerasFile: String?
        get() = coreFrameCameraAddRastersParameters.camerasFile
        set(value) {
            // The same core object also backs the inherited base properties, because the
            // constructor passes it up as coreAddRastersParameters, so both views share one state.
            coreFrameCameraAddRastersParameters.camerasFile = value
        }

    /**
     * Specifies the path of the frame attributes table or feature class.
     */
    public var framesFile: String?
        get() = coreFrameCameraAddRastersParameters.framesFile
        set(value) {
            // Null is passed to the core object as is; no check is done here.
            coreFrameCameraAddRastersParameters.framesFile = value
        }

    /**
     * Specifies whether the raster information should be shared between the added rasters.
     */
    public var shareRasterInfo: Boolean
        get() = coreFrameCameraAddRastersParameters.shareRasterInfo
        set(value) {
            // Stored only in the core object; this wrapper keeps no field of its own.
            coreFrameCameraAddRastersParameters.shareRasterInfo = value
        }

    /**
     * Create an instance of FrameCameraAddRastersParameters.
     */
    public constructor() : this(CoreFrameCameraAddRastersParameters())

    /**
     * The Factory for [FrameCameraAddRastersParameters].
     */
    internal object Factory :
        WrappingFactory<CoreFrameCameraAddRastersParameters, FrameCameraAddRastersParameters>(
            ::FrameCameraAddRastersParameters
        )
}
