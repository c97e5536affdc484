package com.sytenix.mapping.floor

import com.sytenix.internal.collections.JsonNullElementConverter
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreSiteLayerDefinition
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * Defines the schema of the site layer within the floor-aware web map.
 */
public class SiteLayerDefinition internal constructor(
  internal val coreSiteLayerDefinition: CoreSiteLayerDefinition
) : JsonSerializable {

    /**
     * Creates a [SiteLayerDefinition] object.
     */
    public constructor(
      layerId: String,
      nameField: String,
      siteIdField: String
    ) : this(
        CoreSiteLayerDefinition(
            layerId, nameField,
            siteIdField
        )
    )

    /**
     * Gets the ID of the site layer in the floor-aware web map.
     */
    public val layerId: String
        get() = coreSiteLayerDefinition.getLayerId()

    /**
     * Gets the name of the field containing the name of the site.
     */
    public val nameField: String
        get() = coreSiteLayerDefinition.getNameField()

    /**
     * Gets the name of the field containing the ID of the site.
     */
    public val siteIdField: String
        get() = coreSiteLayerDefinition.getSiteIdField()

    /**
     * Stays null until unknownJson is first read. The core dictionary is converted at most once
     * per instance.
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any?>? = null
    internal val unknownJson: MutableMap<String, Any?>
        get() {
            val tmp = _unknownJson
            if (tmp != null) {
                return tmp
            }

            val result = coreSiteLayerDefinition.getUnknownJSON().convertToPublic<String, Any?>(JsonNullElementConverter())
            // Storing the converted map makes later reads return the same instance, so caller
            // edits persist across reads.
            _unknownJson = result
            return result
        }

    /**
     * Cached the same way as unknownJson, but built from the core's unsupported JSON.
     */
    private var _unsupportedJson: MutableDictionaryImpl<String, Any?>? = null
    internal val unsupportedJson: MutableMap<String, Any?>
        get() {
            val tmp = _unsupportedJson
            if (tmp != null) {
                return tmp
            }

            val result = coreSiteLayerDefinition.getUnsupportedJSON().convertToPublic<String, Any?>(JsonNullElementConverter())
            _unsupportedJson = result
            return result
        }

    /**
     * The core object is already set by the constructor parameter when this initializer runs.
     * toJson serializes through it.
     */
    private val jsonSerializableImpl: JsonSerializableImpl = JsonSerializableImpl(this.coreSiteLayerDefinition)

    /**
     * Creates a representative JSON string from a [SiteLayerDefinition].
     */
    public override fun toJson(): kotlin.String = this.jsonSerializableImpl.toJson()

    public companion object {
        /**
         * Creates a [SiteLayerDefinition] from a valid json string, returns null otherwise.
         */
        public fun fromJsonOrNull(json: kotlin.String): SiteLayerDefinition? = try {
            SiteLayerDefinition.Factory.convertToPublic(
                CoreSiteLayerDefinition.fromJSON(
                    json
                )
            )
        } catch (e: Throwable) {
            // Every Throwable from parsing or wrapping maps to null, so no exception reaches the
            // caller.
            null
        }
    }

    /**
     * Builds the public wrapper from a CoreSiteLayerDefinition through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreSiteLayerDefinition, SiteLayerDefinition>(::SiteLayerDefinition)
}
