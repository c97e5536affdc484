package com.sytenix.mapping.kml

import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreKMLModel
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A 3D model [KmlGeometry], referenced by a URI.
 *
 * @param uri a reference to a model.
 * @param orientation the orientation of the model.
 * @param scale the scale of the model.
 */
public class KmlModel(
    internal val coreKmlModel: CoreKMLModel
) : KmlGeometry(coreKmlModel) {

    /** The URI which contains the references to the model. */
    public val uri : String get() = coreKmlModel.uri

    /**
     * The orientation of the model.
     * Consists of the heading, tilt, and roll angles of the model.
     */
    public val orientation : KmlOrientation
        get() = _orientation ?: KmlOrientation.Factory
            .convertToPublic(coreKmlModel.orientation)!!.also { _orientation = it }
    /**
     * Holds the orientation after the first read or after either construction path sets it. Later
     * reads return that same instance. The !! throws if the conversion yields null.
     */
    private var _orientation: KmlOrientation? = null

    /** The scale of the model.*/
    public val scale : KmlScale get() =
        _scale ?: KmlScale.Factory.convertToPublic(coreKmlModel.scale)!!.also { _scale = it }
    /**
     * Holds the scale in the same way as the orientation. It is filled on the first read or by
     * construction, and the !! throws on a null conversion.
     */
    private var _scale: KmlScale? = null

    /**
     * The defaults are zero heading, tilt and roll, and a scale of 1.0 on all three axes.
     */
    public constructor(
        uri : String,
        orientation: KmlOrientation = KmlOrientation(0.0, 0.0, 0.0),
        scale: KmlScale = KmlScale(1.0, 1.0, 1.0)
    ) : this(CoreKMLModel(uri, orientation.coreKmlOrientation, scale.coreKmlScale)) {
        // Keeping the caller's objects means the getters return these same instances instead of
        // converting back from the core values.
        _orientation = orientation
        _scale = scale
    }

    internal object Factory : WrappingFactory<CoreKMLModel, KmlModel>(::KmlModel)

    public companion object {
        /**
         * Creates and returns an instance of [KmlModel]. Returns null if any values are invalid.
         *
         * @param uri a reference to a model.
         * @param geometry the location to place the model.
         * @param altitudeMode the altitude mode of the model.
         * @param orientation the orientation of the model.
         * @param scale the scale of the model.
         */
        public fun createOrNull(
            uri: String,
            geometry: Point,
            altitudeMode: KmlAltitudeMode,
            orientation: KmlOrientation = KmlOrientation(0.0, 0.0, 0.0),
            scale: KmlScale = KmlScale(1.0, 1.0, 1.0)
        ): KmlModel? = try {
            // Any exception raised while building the core model, such as from invalid values, is
            // caught. The function then returns null instead of throwing.
            KmlModel(
                CoreKMLModel(
                    uri,
                    geometry.corePoint,
                    altitudeMode.coreKmlAltitudeMode,
                    orientation.coreKmlOrientation,
                    scale.coreKmlScale
                )
            ).also {
                // The caches are set only after construction succeeds, so a failed creation leaves
                // nothing behind.
                it._orientation = orientation
                it._scale = scale
            }
        } catch (e: Exception) {
            null
        }
    }
}
