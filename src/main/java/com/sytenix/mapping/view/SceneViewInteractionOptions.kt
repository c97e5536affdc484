package com.sytenix.mapping.view

/**
 * Configures the user interaction offered by a SceneView.
 *
 * @param isEnabled whether interaction is enabled, true by default
 */
public data class SceneViewInteractionOptions(
    override var isEnabled: Boolean = true,
    override var zoomFactor: Double = 2.0,
    override var isFlingEnabled: Boolean = true,
    override var isPanEnabled: Boolean = true,
    override var isZoomEnabled: Boolean = true,
    override var isRotateEnabled: Boolean = true
) : InteractionOptions
