/*
 * Wraps a core floor definition that names the facility, level and optional site layer definitions
 * of floor-aware content, and converts it to and from JSON. The public constructor builds a new
 * core object from the three wrappers' core objects and keeps those wrappers. The internal
 * constructor starts with empty fields, and each getter wraps the core value on first read and
 * remembers it. toJson works through a JsonSerializableImpl over the same core object, and
 * fromJsonOrNull parses through the Factory.
 */
package com.sytenix.mapping.floor

import com.sytenix.internal.collections.JsonNullElementConverter
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeoModelFloorDefinition
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * The GeoModelFloorDefinition includes the definitions of the FacilityLayer, LevelLayer and the
 * SiteLayer of FloorAware content.
 */
public class GeoModelFloorDefinition internal constructor(internal val coreGeoModelFloorDefinition: CoreGeoModelFloorDefinition) : JsonSerializable {
    /**
     * The site definition may be null, in which case null is passed to the core constructor.
     */
    public constructor(
        facilityLayerDefinition: FacilityLayerDefinition,
        levelLayerDefinition: LevelLayerDefinition,
        siteLayerDefinition: SiteLayerDefinition?
    ) : this(
        CoreGeoModelFloorDefinition(
            facilityLayerDefinition.coreFacilityLayerDefinition,
            levelLayerDefinition.coreLevelLayerDefinition,
            siteLayerDefinition?.coreSiteLayerDefinition
        )
    ) {
        // These assignments run after the property initialisers have set the fields to null, so
        // the caller's instances survive and the getters return them rather than fresh wrappers.
        _facilityLayerDefinition = facilityLayerDefinition
        _levelLayerDefinition = levelLayerDefinition
        _siteLayerDefinition = siteLayerDefinition
    }

    private val jsonSerializable = JsonSerializableImpl(coreGeoModelFloorDefinition)
    private var _facilityLayerDefinition: FacilityLayerDefinition? = null
    private var _levelLayerDefinition: LevelLayerDefinition? = null
    private var _siteLayerDefinition: SiteLayerDefinition? = null

    /**
     * The definition of the FacilityLayer for this GeoModelFloorDefinition.
     */
    public val facilityLayerDefinition: FacilityLayerDefinition
        get() {
            // Returns the remembered wrapper if there is one; otherwise it wraps the core value
            // and stores it. The !! throws a NullPointerException if the conversion yields null.
            val fin = _facilityLayerDefinition
            if (fin != null) return fin
            return FacilityLayerDefinition.Factory.convertToPublic(coreGeoModelFloorDefinition.facilityLayerDefinition)!!.also { _facilityLayerDefinition = it }
        }

    /**
     * The definition of the LevelLayer for this GeoModelFloorDefinition.
     */
    public val levelLayerDefinition: LevelLayerDefinition
        get() {
            val fin = _levelLayerDefinition
            if (fin != null) return fin
            return LevelLayerDefinition.Factory.convertToPublic(coreGeoModelFloorDefinition.levelLayerDefinition)!!.also { _levelLayerDefinition = it }
        }

    /**
     * The optional definition of the SiteLayer for this GeoModelFloorDefinition.
     * null is used when this GeoModelFloorDefinition does not have a site layer.
     */
    public val siteLayerDefinition: SiteLayerDefinition?
        get() {
            // A null conversion result is returned without error, but because the field stays
            // null, the core is asked again on every read.
            val fin = _siteLayerDefinition
            if (fin != null) return fin
            return SiteLayerDefinition.Factory.convertToPublic(coreGeoModelFloorDefinition.siteLayerDefinition).also { _siteLayerDefinition = it }
        }

    /**
     * Both JSON maps are converted from the core once, using a JsonNullElementConverter, and then
     * held for later reads.
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null
    internal val unknownJson: Map<String, Any>
        get() {
            val fin = _unknownJson
            if (fin != null) return fin
            return coreGeoModelFloorDefinition.unknownJSON.convertToPublic<String, Any>(JsonNullElementConverter()).also { _unknownJson = it }
        }

    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null
    internal val unsupportedJson: Map<String, Any>
        get() {
            val fin = _unsupportedJson
            if (fin != null) return fin
            return coreGeoModelFloorDefinition.unsupportedJSON.convertToPublic<String, Any>(JsonNullElementConverter()).also { _unsupportedJson = it }
        }

    override fun toJson(): String {
        return jsonSerializable.toJson()
    }

    /**
     * runCatching turns any exception thrown while parsing or wrapping into a null result.
     */
    public companion object {
        /**
         * Creates a [GeoModelFloorDefinition] object from JSON. Returns null if creation fails.
         */
        public fun fromJsonOrNull(json: String): GeoModelFloorDefinition? = runCatching { Factory.convertToPublic(CoreGeoModelFloorDefinition.fromJSON(json)) }.getOrNull()
    }

    internal object Factory : WrappingFactory<CoreGeoModelFloorDefinition, GeoModelFloorDefinition>(::GeoModelFloorDefinition)
}
