package com.sytenix.mapping.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.sytenix.geometry.AngularUnit
import com.sytenix.geometry.Geometry
import com.sytenix.geometry.GeometryEngine
import com.sytenix.geometry.Multipoint
import com.sytenix.geometry.Point
import com.sytenix.geometry.PointBuilder
import com.sytenix.mapping.ViewpointType
import com.sytenix.mapping.symbology.CompositeSymbol
import com.sytenix.mapping.symbology.MarkerSymbol
import com.sytenix.mapping.symbology.SymbolAngleAlignment

private const val ANIMATION_TIME = 300L

/**
 * Calculates the callout location from the given geometry and center location.
 *
 * @receiver the center location of the callout
 * @param geometry the geometry of the callout
 * @return the calculated callout location
 */
public fun Point?.calloutLocation(geometry: Geometry): Point {
    // A point geometry is its own callout location, and the receiver is ignored.
    if (geometry is Point) return geometry
    // Projection needs a target spatial reference. Without a center location, or with one lacking
    // a spatial reference, the extent center is used instead.
    val location = this ?: return geometry.extent.center
    val spatialReference = location.spatialReference ?: return geometry.extent.center
    // Project the geometry to the spatial reference of the center location.
    val projectedGeometry =
        GeometryEngine.projectOrNull(geometry, spatialReference) ?: return location
    // Normalize the projected geometry's central meridian.
    val normalizedGeometry =
        GeometryEngine.normalizeCentralMeridian(projectedGeometry)
            ?: return location
    // Normalize the center location.
    val normalizedLocation = PointBuilder(location).let {
        // Normalizes the center so it lies in the same central-meridian range as the normalized
        // geometry before the nearest search.
        it.normalize()
        it.toGeometry()
    }
    // Search for the nearest vertex or coordinate to the normalized center location in the geometry.
    val nearest = when (normalizedGeometry) {
        is Multipoint ->
            GeometryEngine.nearestVertex(normalizedGeometry, normalizedLocation)
        else ->
            GeometryEngine.nearestCoordinate(normalizedGeometry, normalizedLocation)
    }
    // Once projection is possible, every failure (projection, normalization or nearest search)
    // falls back to the unnormalized center location, not the extent center.
    return nearest?.coordinate ?: location
}

/**
 * Calculates the map rotation angle from a GeoView.
 *
 * @return the map rotation angle
 */
private fun GeoView.rotation(): Double = when (this) {
    is SceneView -> {
        // With no current viewpoint the rotation is taken as 0. Any GeoView that is not a
        // SceneView is cast to MapView.
        this.getCurrentViewpoint(ViewpointType.CenterAndScale)?.rotation ?: 0.0
    }
    else ->
        (this as MapView).mapRotation.value
}

/**
 * Extracts the leader point offset from a MarkerSymbol.
 *
 * @receiver MarkerSymbol the MarkerSymbol to be extracted
 * @return the leader point offset
 */
internal fun MarkerSymbol.leaderPointOffset(): LeaderPointOffset {
    var leaderOffsetXY = DoubleXY(leaderOffsetX.toDouble(), leaderOffsetY.toDouble())

    // The leader offset turns with the symbol, converted from degrees to radians. A zero angle
    // skips the rotation.
    if (angle != 0f) {
        val rotationAngle = AngularUnit.degrees.toRadians(angle)
        leaderOffsetXY = leaderOffsetXY.rotate(rotationAngle.toDouble())
    }

    var offset = DoubleXY(offsetX.toDouble(), offsetY.toDouble())
    // Combines the possibly rotated leader offset with the symbol's own offset before the y flip
    // below.
    offset = leaderOffsetXY.offset(offset)

    // Flip y value to take upward direction for callout as positive.
    offset = DoubleXY(offset.x, -offset.y)
    // Only map-aligned symbols report their offset as rotated.
    val isRotated = angleAlignment == SymbolAngleAlignment.Map

    return LeaderPointOffset(offset, isRotated)
}

/**
 * Extracts the leader point offset from a CompositeSymbol.
 *
 * @receiver CompositeSymbol the CompositeSymbol to be extracted
 * @return the leader point offset
 */
internal fun CompositeSymbol.leaderPointOffset(): LeaderPointOffset {
    // Only the first marker symbol in the composite contributes. With no marker symbols, a default
    // LeaderPointOffset is returned.
    val symbol = symbols.filterIsInstance<MarkerSymbol>().firstOrNull()
    return symbol?.leaderPointOffset() ?: LeaderPointOffset()
}

/**
 * The callout of a [GeoView]: a view over the map that the geo view holds once its lifecycle has
 * started.
 */
public class Callout internal constructor(private val geoView: GeoView) {

    private var calloutView: CalloutView? = null

    /** Adds the callout's view, hidden, to the geo view; later calls change nothing. */
    internal fun onLifeCycleReady() {
        if (calloutView == null) {
            calloutView = CalloutView(geoView.context).also {
                it.visibility = View.GONE
                geoView.addCalloutView(it)
            }
        }
    }

    /** The view in which a callout's content is shown. */
    public class CalloutView internal constructor(context: Context) : FrameLayout(context)
}
