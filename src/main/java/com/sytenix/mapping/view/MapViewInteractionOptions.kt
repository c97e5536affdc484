package com.sytenix.mapping.view

/**
 * The [InteractionOptions] of a [MapView], with its magnifier and the rotation in degrees within
 * which a rotation ends snapped to north.
 */
public data class MapViewInteractionOptions(
    override var isEnabled: Boolean = true,
    override var zoomFactor: Double = 2.0,
    override var isFlingEnabled: Boolean = true,
    override var isPanEnabled: Boolean = true,
    override var isZoomEnabled: Boolean = true,
    override var isRotateEnabled: Boolean = true,
    var isMagnifierEnabled: Boolean = true,
    var allowMagnifierToPan: Boolean = true,
    var snapToNorthThreshold: Double = 0.0
) : InteractionOptions
