package com.sytenix.mapping.floor

import com.sytenix.internal.collections.JsonNullElementConverter
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreLevelLayerDefinition
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * Defines the schema of the level layer within the floor-aware web map.
 */
public class LevelLayerDefinition internal constructor(
  internal val coreLevelLayerDefinition: CoreLevelLayerDefinition
) : JsonSerializable {

    /**
     * Creates a [LevelLayerDefinition] object.
     */
    public constructor(
      layerId: String,
      levelIdField: String,
      levelNumberField: String,
      shortNameField: String,
      longNameField: String,
      verticalOrderField: String,
      facilityIdField: String
    ) : this(
        CoreLevelLayerDefinition(
            layerId,
            levelIdField,
            levelNumberField,
            shortNameField,
            longNameField,
            verticalOrderField,
            facilityIdField
        )
    )

    /**
     * Gets the name of the field containing the ID of the owner facility.
     */
    public val facilityIdField: String
        get() = coreLevelLayerDefinition.getFacilityIdField()

    /**
     * Gets the ID of the level layer in the floor-aware web map.
     */
    public val layerId: String
        get() = coreLevelLayerDefinition.getLayerId()

    /**
     * Gets the name of the field containing the ID of the level.
     */
    public val levelIdField: String
        get() = coreLevelLayerDefinition.getLevelIdField()

    /**
     * Gets the name of the field containing a numeric representation of the level name.
     */
    public val levelNumberField: String
        get() = coreLevelLayerDefinition.getLevelNumberField()

    /**
     * Gets the name of the field containing the long name of the level.
     */
    public val longNameField: String
        get() = coreLevelLayerDefinition.getLongNameField()

    /**
     * Gets the name of the field containing the short name of the level.
     */
    public val shortNameField: String
        get() = coreLevelLayerDefinition.getShortNameField()

    /**
     * Backing field for unknownJson. It stays null until the first read, so the core dictionary is
     * converted only if something asks for it.
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any?>? = null
    internal val unknownJson: MutableMap<String, Any?>
        get() {
            val tmp = _unknownJson
            if (tmp != null) {
                return tmp
            }

            // Conversion runs only on the first read. JsonNullElementConverter is the element
            // converter applied to the values of the core dictionary.
            val result = coreLevelLayerDefinition.getUnknownJSON().convertToPublic<String, Any?>(JsonNullElementConverter())
            // Caching the result means every later read returns this same map, so entries a caller
            // adds or removes are still there on the next read.
            _unknownJson = result
            return result
        }

    /**
     * Same lazy, cached conversion as unknownJson, applied to the core's unsupported JSON instead.
     */
    private var _unsupportedJson: MutableDictionaryImpl<String, Any?>? = null
    internal val unsupportedJson: MutableMap<String, Any?>
        get() {
            val tmp = _unsupportedJson
            if (tmp != null) {
                return tmp
            }

            val result = coreLevelLayerDefinition.getUnsupportedJSON().convertToPublic<String, Any?>(JsonNullElementConverter())
            _unsupportedJson = result
            return result
        }

    /**
     * Gets the name of the field containing the floor-level sort order.
     */
    public val verticalOrderField: String
        get() = coreLevelLayerDefinition.getVerticalOrderField()

    /**
     * Created during construction from the core object, which the constructor parameter has
     * already set. toJson delegates to that core object.
     */
    private val jsonSerializableImpl: JsonSerializableImpl = JsonSerializableImpl(this.coreLevelLayerDefinition)

    /**
     * Creates a representative JSON string from a [LevelLayerDefinition].
     */
    public override fun toJson(): kotlin.String = this.jsonSerializableImpl.toJson()

    public companion object {
        /**
         * Creates a [LevelLayerDefinition] from a valid json string, returns null otherwise.
         */
        public fun fromJsonOrNull(json: kotlin.String): LevelLayerDefinition? = try {
            // The wrapper is created only after CoreLevelLayerDefinition.fromJSON returns without
            // throwing.
            LevelLayerDefinition.Factory.convertToPublic(
                CoreLevelLayerDefinition.fromJSON(
                    json
                )
            )
        } catch (e: Throwable) {
            // Any Throwable, not only a parse failure, becomes null. The caller cannot tell why
            // the input was rejected.
            null
        }
    }

    /**
     * Wraps a core object in a LevelLayerDefinition through the internal constructor.
     * fromJsonOrNull uses it to build the public object.
     */
    internal object Factory : WrappingFactory<CoreLevelLayerDefinition, LevelLayerDefinition>(::LevelLayerDefinition)
}
