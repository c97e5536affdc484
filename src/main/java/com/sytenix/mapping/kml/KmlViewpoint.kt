package com.sytenix.mapping.kml

import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreKMLViewpoint
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.Viewpoint

/**
 * A KML viewpoint.
 */
public class KmlViewpoint internal constructor(
    internal val coreKmlViewpoint: CoreKMLViewpoint,
) {
    /**
     * The altitude mode at which the location is set.
     */
    public val altitudeMode: KmlAltitudeMode
        get() = KmlAltitudeMode.Factory.convertToPublic(coreKmlViewpoint.altitudeMode)

    /**
     * The heading of the camera in degrees, where 0 is north, 90 is east, 180 is south,
     * and 270 is west.
     */
    public val heading: Double
        get() = coreKmlViewpoint.heading

    /**
     * The location of the eye for the camera or the location being looked at, depending on
     * the value of [type].
     */
    public val location: Point
        get() = _location ?: Point.Factory.convertToPublic(coreKmlViewpoint.location)!!
            .also { _location = it }
    /**
     * Filled on first read. The !! means a null core location throws on read rather than being
     * exposed as null.
     */
    private var _location: Point? = null

    /**
     * The pitch angle in degrees, where 0 is nadir and 90 is facing toward the earth's horizon.
     */
    public val pitch: Double
        get() = coreKmlViewpoint.pitch

    /**
     * The optional range from the origin of the viewpoint, if applicable.
     */
    public val range: Double
        get() = coreKmlViewpoint.range

    /**
     * The angle of camera rotation around the view vector in degrees.
     */
    public val roll: Double
        get() = coreKmlViewpoint.roll

    /**
     * The type of KmlViewpoint, Camera or LookAt.
     */
    public val type: KmlViewpointType
        get() = KmlViewpointType.Factory.convertToPublic(coreKmlViewpoint.type)

    /**
     * Wraps native viewpoints through the internal constructor. The create functions below also
     * use it.
     */
    internal object Factory : WrappingFactory<CoreKMLViewpoint, KmlViewpoint>(::KmlViewpoint)

    /**
     * Every creation path checks the spatial reference before calling native code.
     */
    public companion object {
        /**
         * Creates a KML viewpoint with the given [cameraLocation], [heading], [pitch],
         * [roll], and [altitudeMode].
         *
         * Returns null if any of the given parameters are not valid.
         *
         * @param cameraLocation the location of the eye for the camera
         * @param heading the heading of the camera in degrees, where 0 is north, 90 is east,
         * 180 is south, and 270 is west
         * @param pitch the pitch angle in degrees, where 0 is nadir and 90 is facing toward
         * the earth's horizon
         * @param roll the angle of camera rotation around the view vector in degrees
         * @param altitudeMode the altitude mode used in interpreting the camera's altitude
         * @return a valid KmlViewpoint from the given parameters, and null otherwise
         */
        public fun createWithCameraViewpoint(
            cameraLocation: Point,
            heading: Double,
            pitch: Double,
            roll: Double,
            altitudeMode: KmlAltitudeMode
        ): KmlViewpoint? {
            // A missing spatial reference throws IllegalArgumentException before reaching native
            // code. This keeps it separate from the null result used for rejected parameter
            // values.
            if (cameraLocation.spatialReference == null) {
                throw IllegalArgumentException("Camera location must have a non-null spatial reference.")
            }

            // Only IllegalStateException becomes a null result. Any other exception, including one
            // from the !! after conversion, reaches the caller.
            return try {
                Factory.convertToPublic(
                    CoreKMLViewpoint.createCameraViewpoint(
                        cameraLocation.corePoint,
                        heading,
                        pitch,
                        roll,
                        altitudeMode.coreKmlAltitudeMode
                    )
                )!!
            } catch (e: IllegalStateException) {
                null
            }
        }

        /**
         * Creates a KML viewpoint with the given [lookAtLocation], [heading], [pitch],
         * [range], and [altitudeMode].
         *
         * Returns null if any of the given parameters are not valid.
         *
         * @param lookAtLocation the location that is being looked at
         * @param heading the heading of the camera in degrees, where 0 is north, 90 is east,
         * 180 is south, and 270 is west
         * @param pitch the pitch angle in degrees, where 0 is nadir and 90 is facing toward
         * the earth's horizon
         * @param range the range from the look at location
         * @param altitudeMode the altitude mode used in interpreting the camera's altitude
         * @return a valid KmlViewpoint from the given parameters, and null otherwise
         */
        public fun createWithLookAtViewpoint(
            lookAtLocation: Point,
            heading: Double,
            pitch: Double,
            range: Double,
            altitudeMode: KmlAltitudeMode
        ): KmlViewpoint? {
            // Same precondition as the camera form: a location without a spatial reference throws
            // rather than returning null.
            if (lookAtLocation.spatialReference == null) {
                throw IllegalArgumentException("Look at location must have a non-null spatial reference.")
            }

            // As with the camera form, only IllegalStateException is turned into null.
            return try {
                Factory.convertToPublic(
                    CoreKMLViewpoint.createLookAtViewpoint(
                        lookAtLocation.corePoint,
                        heading,
                        pitch,
                        range,
                        altitudeMode.coreKmlAltitudeMode
                    )
                )!!
            } catch (e: IllegalStateException) {
                null
            }
        }

        /**
         * Creates a KML viewpoint with the given Viewpoint [viewpoint].
         *
         * Returns a valid KmlViewpoint for the given Viewpoint parameters, and null otherwise.
         */
        public fun createWithViewpoint(viewpoint: Viewpoint): KmlViewpoint? {
            // The check is on the viewpoint's target geometry, which must carry a spatial
            // reference before conversion.
            if (viewpoint.targetGeometry.spatialReference == null) {
                throw IllegalArgumentException("Viewpoint must have a non-null spatial reference.")
            }
            // Parameter rejection surfaces here as IllegalStateException and is returned as null.
            return try {
                Factory.convertToPublic(
                    CoreKMLViewpoint.createWithViewpoint(viewpoint.coreViewpoint)
                )!!
            } catch (e: IllegalStateException) {
                null
            }
        }
    }
}
