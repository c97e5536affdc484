package com.sytenix.mapping.floor

import com.sytenix.internal.collections.JsonNullElementConverter
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreFacilityLayerDefinition
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * Defines the layer and the fields that describe floor facilities.
 */
public class FacilityLayerDefinition internal constructor(
    internal val coreFacilityLayerDefinition: CoreFacilityLayerDefinition
) : JsonSerializable by JsonSerializableImpl(coreFacilityLayerDefinition) {

    /**
     * Holds the converted unknown JSON and stays uninitialized until unknownJson is first read.
     */
    private lateinit var _unknownJson: MutableDictionaryImpl<String, Any>

    private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any>

    /**
     * The field getters read through to the core object on every call and keep no copy.
     */
    public val facilityIdField: String
        get() = coreFacilityLayerDefinition.facilityIdField

    public val layerId: String
        get() = coreFacilityLayerDefinition.layerId

    public val nameField: String
        get() = coreFacilityLayerDefinition.nameField

    public val siteIdField: String
        get() = coreFacilityLayerDefinition.siteIdField

    /**
     * The unknown JSON of this definition, converted from the core dictionary on first access.
     */
    internal val unknownJson: Map<String, Any>
        get() {
            // Conversion runs only once, so later reads return the same map instance.
            if (!::_unknownJson.isInitialized) {
                _unknownJson = coreFacilityLayerDefinition.unknownJSON.convertToPublic(JsonNullElementConverter())
            }
            return _unknownJson
        }

    /**
     * The unsupported JSON of this definition, converted from the core dictionary on first access.
     */
    internal val unsupportedJson: Map<String, Any>
        get() {
            // This is the same one-time conversion as unknownJson, kept in its own backing field.
            if (!::_unsupportedJson.isInitialized) {
                _unsupportedJson = coreFacilityLayerDefinition.unsupportedJSON.convertToPublic(JsonNullElementConverter())
            }
            return _unsupportedJson
        }

    /**
     * Creates a [FacilityLayerDefinition] class with the specified IDs.
     *
     * @param layerId the layer ID
     * @param facilityIdField the name of the facility ID field
     * @param nameField the name of the name field
     * @param siteIdField the name of the site ID field
     */
    public constructor(
        layerId: String,
        facilityIdField: String,
        nameField: String,
        siteIdField: String
    ) : this(CoreFacilityLayerDefinition(layerId, facilityIdField, nameField, siteIdField))

    public companion object {
        /**
         * Creates a [FacilityLayerDefinition] instance from the provided JSON string or `null` if the JSON is
         * malformed.
         */
        public fun fromJsonOrNull(json: String): FacilityLayerDefinition? = try {
            // Any Throwable from parsing or wrapping yields null, not just errors from malformed
            // JSON.
            Factory.convertToPublic(CoreFacilityLayerDefinition.fromJSON(json))
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Wraps an existing core definition through the internal primary constructor. fromJsonOrNull
     * uses it on the parsed result.
     */
    public object Factory : WrappingFactory<CoreFacilityLayerDefinition, FacilityLayerDefinition>(
        ::FacilityLayerDefinition
    )
}
