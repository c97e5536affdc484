package com.sytenix.mapping.view

/**
 * Which touch interactions a view answers, and how far a double tap zooms.
 */
public interface InteractionOptions {
    public var isEnabled: Boolean
    public var zoomFactor: Double
    public var isFlingEnabled: Boolean
    public var isPanEnabled: Boolean
    public var isZoomEnabled: Boolean
    public var isRotateEnabled: Boolean
}
