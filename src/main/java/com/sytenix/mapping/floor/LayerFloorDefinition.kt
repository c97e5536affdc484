/*
 * Wraps a core definition that holds the floor field name of a floor-aware layer, and converts it
 * to and from JSON. The field name is read directly from the core on each access. The unknown and
 * unsupported JSON maps are converted once and then remembered. Serialisation and parsing go
 * through JsonSerializableImpl and the Factory.
 */
package com.sytenix.mapping.floor

import com.sytenix.internal.collections.JsonNullElementConverter
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreLayerFloorDefinition
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * The LayerFloorDefinition includes the floor field of the layer of FloorAware content.
 */
public class LayerFloorDefinition internal constructor(
    internal val coreLayerFloorDefinition: CoreLayerFloorDefinition
) : JsonSerializable {

    /**
     * @param floorField The floor field name.
     */
    public constructor(floorField: String) : this(CoreLayerFloorDefinition(floorField))

    /**
     * Uses the same core object, so toJson reflects the core's current state.
     */
    private val jsonSerializable = JsonSerializableImpl(coreLayerFloorDefinition)

    /**
     * The floor field name.
     */
    public val floorField: String
        get() = coreLayerFloorDefinition.floorField

    /**
     * Converted with a JsonNullElementConverter on first read. Later reads return the stored map.
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null
    internal val unknownJson: Map<String, Any>
        get() {
            val fin = _unknownJson
            if (fin != null) return fin
            return coreLayerFloorDefinition.unknownJSON.convertToPublic<String, Any>(JsonNullElementConverter()).also { _unknownJson = it }
        }

    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null
    internal val unsupportedJson: Map<String, Any>
        get() {
            val fin = _unsupportedJson
            if (fin != null) return fin
            return coreLayerFloorDefinition.unsupportedJSON.convertToPublic<String, Any>(JsonNullElementConverter()).also { _unsupportedJson = it }
        }

    override fun toJson(): String {
        return jsonSerializable.toJson()
    }

    /**
     * Any exception from CoreLayerFloorDefinition.fromJSON or from wrapping is caught and returned
     * as null.
     */
    public companion object {
        /**
         * Creates a [LayerFloorDefinition] object from JSON. Returns null if creation fails.
         */
        public fun fromJsonOrNull(json: String): LayerFloorDefinition? = runCatching { Factory.convertToPublic(CoreLayerFloorDefinition.fromJSON(json)) }.getOrNull()
    }

    internal object Factory : WrappingFactory<CoreLayerFloorDefinition, LayerFloorDefinition>(::LayerFloorDefinition)
}
