package com.sytenix.raster

import com.sytenix.internal.jni.CoreAddRastersParameters

/**
 * Parameters used for adding rasters.
 */
@Suppress("Unused")
public sealed class AddRastersParameters(
    @get:JvmSynthetic
    internal val coreAddRastersParameters: CoreAddRastersParameters
){
    /**
     * A wild card used to match the list of raster datasets to be added.
     */
    public var filter: String
        get() = coreAddRastersParameters.filter
        set(value) {
            // Setters write straight into the core object and keep no local copy, so a later read
            // returns whatever the core object holds.
            coreAddRastersParameters.filter = value
        }

    /**
     * Specifies the input directory to choose from.
     */
    public var inputDirectory: String?
        get() = coreAddRastersParameters.inputDirectory
        set(value) {
            coreAddRastersParameters.inputDirectory = value
        }

    /**
     * Specifies the input data source to choose from.
     */
    public var inputFile: String?
        get() = coreAddRastersParameters.inputFile
        set(value) {
            coreAddRastersParameters.inputFile = value
        }

    /**
     * Pixel size factor which determine up to which pixel size rasters are added to the image service.
     */
    public var maxPixelSizeFactor: Double
        get() = coreAddRastersParameters.maxPixelSizeFactor
        set(value) {
            // No range check happens here, and nothing compares the two factors; the value goes to
            // the core object unchanged.
            coreAddRastersParameters.maxPixelSizeFactor = value
        }

    /**
     * Pixel size factor which determine from which pixel size rasters are added to the image service.
     */
    public var minPixelSizeFactor: Double
        get() = coreAddRastersParameters.minPixelSizeFactor
        set(value) {
            coreAddRastersParameters.minPixelSizeFactor = value
        }

    /**
     * The object type of the object.
     */
    @get:JvmSynthetic
    internal val objectType: AddRastersParametersType
        get() = AddRastersParametersType.Factory.convertToPublic(
            coreAddRastersParametersType = coreAddRastersParameters.objectType
        )

    /**
     * A JSON file used to specify raster function chain on the raster datasets before adding as mosaic item.
     */
    public var rasterFunctionTemplateFile: String?
        get() = coreAddRastersParameters.rasterFunctionTemplateFile
        set(value) {
            coreAddRastersParameters.rasterFunctionTemplateFile = value
        }

    /**
     * The class is sealed, so callers get instances through create() or a subclass constructor.
     */
    public companion object {
        /**
         * Create an instance of AddRastersParameters.
         */
        public fun create(): AddRastersParameters {
            // This always builds the base implementation; frame-camera parameters come from the
            // FrameCameraAddRastersParameters constructor.
            return AddRastersParametersImpl()
        }
    }

    /**
     * The Factory for [AddRastersParameters].
     */
    internal object Factory : AddRastersParametersFactory()
}
