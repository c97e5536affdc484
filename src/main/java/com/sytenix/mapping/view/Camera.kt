package com.sytenix.mapping.view

import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreCamera
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The Camera in a SceneView.
 */
public class Camera {
    /**
     * Set exactly once by whichever constructor runs. All shown members read through it and return
     * new cameras rather than changing this one.
     */
    internal val coreCamera: CoreCamera

    /**
     * Wraps an existing core camera. Factory uses it to convert results of the movement methods.
     */
    internal constructor(coreCamera: CoreCamera) {
        this.coreCamera = coreCamera
    }

    /**
     * Constructs a camera with a given [Point] and orientation. The location may
     * have a 2D or 3D spatial reference, or no spatial reference at all.
     *
     * @param locationPoint the camera location
     * @param heading the heading in degrees
     * @param pitch the pitch in degrees
     * @param roll the roll in degrees
     */
    public constructor(locationPoint: Point, heading: Double, pitch: Double, roll: Double) {
        // The point is passed through unchanged, whatever its spatial reference.
        coreCamera = CoreCamera(locationPoint.corePoint, heading, pitch, roll)
    }

    /**
     * Constructs a camera with its location defined by [latitude], [longitude]
     * and [altitude], and orientation defined by [heading], [pitch] and [roll]
     * parameters.
     *
     * @param latitude the latitude in degrees
     * @param longitude the longitude in degrees
     * @param altitude the altitude in meters
     * @param heading the heading in degrees
     * @param pitch the pitch in degrees
     * @param roll the roll in degrees
     */
    public constructor(
        latitude: Double,
        longitude: Double,
        altitude: Double,
        heading: Double,
        pitch: Double,
        roll: Double
    ) {
        // Degrees and meters are passed straight to the core camera, with no range checks here.
        coreCamera = CoreCamera(latitude, longitude, altitude, heading, pitch, roll)
    }

    /**
     * Constructs from a [TransformationMatrix].
     *
     * @param transformationMatrix the transformation matrix
     */
    public constructor(transformationMatrix: TransformationMatrix) {
        // Built from the matrix's core object, so orientation and position both come from the
        // matrix.
        coreCamera = CoreCamera(
            transformationMatrix.coreTransformationMatrix
        )
        // Caches the caller's own matrix, so transformationMatrix returns that instance instead of
        // converting the core matrix again.
        _transformationMatrix = transformationMatrix

    }

    /**
     * Constructs from parameters. The look at location may have a 2D or 3D
     * spatial reference, or no spatial reference at all. The target distance is
     * the distance between the camera and the look at point. The heading
     * defines the direction that the camera is looking. Values of 0, 90, 180,
     * or 270 degrees correspond to north, east, south, or west respectively.
     * The pitch defines the look angle. Values of 0, 90, or 180 degrees
     * correspond to straight down, horizon, or straight up respectively. Values
     * greater than 90 will look below the horizon The roll defines the clockwise
     * camera rotation. Values less than 0 or greater than 180 rotate the camera
     * counter-clockwise.
     *
     * @param lookAtPoint the look at point
     * @param distance in meters
     * @param heading in degrees
     * @param pitch in degrees
     * @param roll in degrees
     */
    public constructor(
        lookAtPoint: Point,
        distance: Double,
        heading: Double,
        pitch: Double,
        roll: Double
    ) {
        // Here the point is the look-at target, not the camera location. The camera sits distance
        // meters from it, along heading and pitch.
        coreCamera = CoreCamera(lookAtPoint.corePoint, distance, heading, pitch, roll)
    }

    /**
     * Returns a camera after it has been elevated by [deltaAltitude], an
     * offset in meters.
     *
     * @return a camera
     */
    public fun elevate(deltaAltitude: Double): Camera = Factory.convertToPublic(
        coreCamera.elevate(if (deltaAltitude.isNaN()) 0.0 else deltaAltitude)
    )!!

    /**
     * Filled on first read of location. Since none of the shown members change this camera, the
     * cached point stays valid.
     */
    private var _location: Point? = null

    /**
     * The location of the camera. The point may have a 2D or 3D spatial
     * reference, or no spatial reference at all.
     */
    public val location: Point
        get() = _location ?: Point.Factory.convertToPublic(coreCamera.location)!!.also { _location = it }

    /**
     * The camera's heading in degrees. Values of 0, 90, 180, or 270 degrees
     * correspond to north, east, south, or west respectively.
     */
    public val heading: Double
        get() = coreCamera.heading

    /**
     * The camera's pitch in degrees. Values of 0, 90, or 180 degrees correspond
     * to straight down, horizon, or straight up respectively. Values greater
     * than 90 will look below the horizon.
     */
    public val pitch: Double
        get() = coreCamera.pitch

    /**
     * The camera's roll defines clockwise rotation in degrees. Values less than
     * 0 or greater than 180 rotate the camera counter-clockwise.
     */
    public val roll: Double
        get() = coreCamera.roll

    /**
     * Filled eagerly by the matrix constructor, otherwise on first read. Reuse is valid for the
     * same reason as the cached location.
     */
    private var _transformationMatrix: TransformationMatrix? = null

    /**
     * An object that defines the absolute orientation and position of the camera.
     */
    public val transformationMatrix: TransformationMatrix
        get() = _transformationMatrix ?: TransformationMatrix.Factory.convertToPublic(coreCamera.transformationMatrix)!!.also {
                _transformationMatrix = it }

    /**
     * Returns a camera after it has moved forward (or back) by [distance]
     * along its forward axis.
     *
     * @param distance the delta distance, in meters. Can be negative.
     * @return a camera
     */
    public fun moveForward(distance: Double): Camera = Factory.convertToPublic(
        coreCamera.moveForward(if (distance.isNaN()) 0.0 else distance)
    )!!

    /**
     * Returns a camera that has moved to the specified [location], maintaining
     * the current orientation.
     *
     * @return a camera
     */
    public fun moveTo(location: Point): Camera = Factory.convertToPublic(
        coreCamera.moveTo(location.corePoint)
    )!!

    /**
     * Returns a camera after it has moved toward (or away) a [targetPoint] by
     * [distance] along the line of sight.
     *
     * @param distance the delta distance in meters. Can be negative.
     * @return a camera
     */
    public fun moveToward(targetPoint: Point, distance: Double): Camera = Factory.convertToPublic(
        coreCamera.moveToward(targetPoint.corePoint, if (distance.isNaN()) 0.0 else distance)
    )!!

    /**
     * Returns a camera after the entire camera's location and orientation
     * has been rotated about a [targetPoint]. The target point may have a
     * 2D or 3D spatial reference, or no spatial reference at all.
     *
     * @param deltaHeading in degrees
     * @param deltaPitch in degrees
     * @param deltaRoll in degrees
     * @return a camera
     */
    public fun rotateAround(
        targetPoint: Point,
        deltaHeading: Double,
        deltaPitch: Double,
        deltaRoll: Double
    ): Camera = Factory.convertToPublic(coreCamera.rotateAround(
        targetPoint.corePoint,
        if (deltaHeading.isNaN()) 0.0 else deltaHeading,
        if (deltaPitch.isNaN()) 0.0 else deltaPitch,
        if (deltaRoll.isNaN()) 0.0 else deltaRoll
    ))!!

    /**
     * Returns a camera rotated to the given [heading], [pitch], and [roll].
     *
     * @param heading in degrees
     * @param pitch in degrees
     * @param roll in degrees
     * @return a camera
     */
    public fun rotateTo(heading: Double, pitch: Double, roll: Double): Camera = Factory.convertToPublic(
        coreCamera.rotateTo(
        if (heading.isNaN()) 0.0 else heading,
        if (pitch.isNaN()) 0.0 else pitch,
        if (roll.isNaN()) 0.0 else roll
    ))!!

    /**
     * Returns a camera after it has moved a factor x of the current distance to
     * the given [targetPoint]. An (x < 1) value will zoom in, and an
     * (x > 1) value will zoom out. The target point may have a 2D or 3D
     * spatial reference, or no spatial reference at all.
     *
     * @param factor that will be multiplied to the distance
     * @return a camera
     */
    public fun zoomToward(targetPoint: Point, factor: Double): Camera = Factory.convertToPublic(
        coreCamera.zoomToward(targetPoint.corePoint, if (factor.isNaN()) 1.0 else factor)
    )!!

    /**
     * Every movement method sends its core result through here with !!, so a null core result
     * throws NullPointerException. NaN deltas are replaced by 0.0 first, so a NaN delta causes no
     * change.
     */
    public object Factory : WrappingFactory<CoreCamera, Camera>({ Camera(it) })
}
