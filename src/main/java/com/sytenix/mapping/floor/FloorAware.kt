package com.sytenix.mapping.floor

/**
 * A layer that can be filtered by floor, through its floor definition.
 */
public interface FloorAware {
    /**
     * The definition that tells which field of the layer holds the floor level, or null.
     */
    public var floorDefinition: LayerFloorDefinition?
}
