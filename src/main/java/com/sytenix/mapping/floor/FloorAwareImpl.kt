package com.sytenix.mapping.floor

import com.sytenix.internal.jni.CoreFloorAware

/**
 * Default implementation of the [FloorAware] interface.
 */
internal class FloorAwareImpl(internal val coreFloorAware: CoreFloorAware) : FloorAware {

    /**
     * While the field is null, each read asks the core object again until a wrapper is stored.
     */
    override var floorDefinition: LayerFloorDefinition? = null
        get() {
            // Wrap the core floor definition on first access
            if (field == null) {
                field = LayerFloorDefinition.Factory.convertToPublic(coreFloorAware.floorDefinition)
            }
            return field
        }
        set(value) {
            // The wrapper is kept and its core definition is passed down so both sides agree.
            // Setting null clears the core value.
            field = value
            coreFloorAware.floorDefinition = value?.coreLayerFloorDefinition
        }
}
