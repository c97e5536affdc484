package com.sytenix.mapping.kml

import com.sytenix.geometry.Point
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreKMLTrackElement
import com.sytenix.internal.platformextensions.coreDateTime
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * A KML track element.
 *
 * A KML Track element has a time primitive associated with every coordinate.
 * This describes the spatial and temporal attributes of a KML Track element.
 */
public class KmlTrackElement internal constructor(
    internal val coreKmlTrackElement: CoreKMLTrackElement,
) {
    /**
     * Time stamp of the track element.
     */
    public val instant: Instant
        get() = _instant ?: coreKmlTrackElement.`when`.instant.also { _instant = it }
    /**
     * Filled on first read, so later reads return the same Instant without converting the core
     * date-time again.
     */
    private var _instant: Instant? = null

    /**
     * The spatial coordinate of a Track.
     */
    public val coordinate: Point?
        get() = _coordinate ?: Point.Factory.convertToPublic(coreKmlTrackElement.coordinate)
            .also { _coordinate = it }
    /**
     * A null result is not kept, so an element without a coordinate converts the core value again
     * on every read.
     */
    private var _coordinate: Point? = null

    /**
     * The angle (orientation) of the track.
     */
    public val angle: KmlOrientation?
        get() = _angle ?: KmlOrientation.Factory.convertToPublic(coreKmlTrackElement.angle)
            .also { _angle = it }
    /**
     * As with the coordinate, a null angle is not kept and is looked up again on each read.
     */
    private var _angle: KmlOrientation? = null

    /**
     * Whether or not the [coordinate] is interpolated.
     */
    public val isCoordinateInterpolated: Boolean
        get() = coreKmlTrackElement.isCoordinateInterpolated

    /**
     * Whether or not the [angle] is interpolated.
     */
    public val isAngleInterpolated: Boolean
        get() = coreKmlTrackElement.isAngleInterpolated

    /**
     * Creates an instance of KmlTrackElement with the given timeStamp,
     * spatial coordinate and angle.
     *
     * @param instant the time information associated with the track
     * @param coordinate the spatial information associated with the track
     * @param angle the angle (orientation) of the track
     */
    public constructor(
        instant: Instant,
        coordinate: Point?,
        angle: KmlOrientation?
    ) : this(
        CoreKMLTrackElement(
            instant.coreDateTime,
            coordinate?.corePoint,
            angle?.coreKmlOrientation
        )
    ) {
        // Seeds the caches with the caller's objects so that coordinate and angle return those
        // same instances. The instant is left unseeded and is converted from the core value on
        // first read.
        _coordinate = coordinate
        _angle = angle
    }

    /**
     * Creates a hash code for this KmlTrackElement instance.
     */
    override fun hashCode(): Int {
        // Derived from the core element, matching equals, which also compares core elements. The
        // core hash is narrowed with toInt().
        return coreKmlTrackElement.hash().toInt()
    }

    /**
     * Determines if [this] [KmlTrackElement] is the same as the [other] [KmlTrackElement] based
     * on their underlying core track elements.
     *
     * @param other the other [KmlTrackElement]
     * @return true if [this] [KmlTrackElement] is equal to the [other] [KmlTrackElement]
     */
    override fun equals(other: Any?): Boolean {
        return if (other is KmlTrackElement) {
            // Equality depends only on the wrapped core elements, not on which values happen to be
            // cached in each wrapper.
            this.coreKmlTrackElement == other.coreKmlTrackElement
        } else {
            false
        }
    }

    /**
     * Wraps core track elements returned from native code through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreKMLTrackElement, KmlTrackElement>(::KmlTrackElement)
}
