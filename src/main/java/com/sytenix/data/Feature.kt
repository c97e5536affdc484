package com.sytenix.data

import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreChangedCallbackListener
import com.sytenix.internal.jni.CoreFeature
import com.sytenix.internal.jni.CoreFeatureChangeType
import com.sytenix.mapping.GeoElement
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.io.Closeable

/**
 * Represents a feature, which is a record in a [FeatureTable].
 */
public sealed class Feature(internal val coreFeature: CoreFeature, addToCache: Boolean) :
    Closeable, GeoElement {

    /**
     * With an unbounded extra buffer, tryEmit from the native callback never suspends and never
     * fails. Emissions are still lost when no collector is subscribed, because nothing is
     * replayed.
     */
    private val _geometryOrAttributesChanged =
        MutableSharedFlow<FeatureChangeType>(
            extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Supplies any updates made to geometry or attributes of this feature.
     */
    internal val geometryOrAttributesChanged: SharedFlow<FeatureChangeType> =
        _geometryOrAttributesChanged.asSharedFlow()

    private lateinit var _attributes: MutableDictionaryImpl<String, Any?>
    private var _geometry: Geometry? = null

    private val geometryOrAttributesChangedCallbackListener =
        CoreChangedCallbackListener { coreFeatureChangeType ->
            when (coreFeatureChangeType) {
                // Clearing the cache makes the next geometry read fetch it again from coreFeature.
                CoreFeatureChangeType.GEOMETRY -> _geometry = null
                CoreFeatureChangeType.ATTRIBUTES -> invalidateAttributes()
                CoreFeatureChangeType.ATTRIBUTESANDGEOMETRY -> invalidateGeometryAndAttributes()
            }
            // The caches are cleared before this emit, so collectors that read geometry or
            // attributes see the new values.
            _geometryOrAttributesChanged.tryEmit(
                FeatureChangeType.Factory.convertToPublic(
                    coreFeatureChangeType
                )
            )
        }

    init {
        // When addToCache is false, this wrapper is not stored in the Factory cache, but it still
        // receives change callbacks.
        if (addToCache) Factory.cache(coreFeature, this)
        coreFeature.setGeometryOrAttributesChangedCallback(geometryOrAttributesChangedCallbackListener)
    }

    private fun invalidateAttributes() {
        // The attributes may never have been read, and then there is nothing to clear.
        if (::_attributes.isInitialized) {
            _attributes.clearCache()
        }
    }

    private fun invalidateGeometryAndAttributes() {
        _geometry = null
        invalidateAttributes()
    }

    override fun close() {
        coreFeature.close()
    }

    /**
     * The map of attributes for the feature.
     */
    override val attributes: Map<String, Any?>
        get() {
            // Return cached attributes
            if (::_attributes.isInitialized) {
                return _attributes
            }

            // Attributes are not cached
            // Create a new attributes dictionary
            val attributesDictionary = coreFeature.attributes
            _attributes = attributesDictionary.convertToPublic<String, Any?>()
            return _attributes
        }

    /**
     * The feature table that contains this feature.
     */
    public val featureTable: FeatureTable?
        get() = FeatureTable.Factory.convertToPublic(coreFeature.featureTable)

    /**
     * The geometry of the feature.
     */
    override var geometry: Geometry?
        get() {
            // Return cached geometry if one exists
            if (_geometry != null) {
                // Null also means "not cached", so a feature with no geometry asks coreFeature
                // again on every read.
                return _geometry
            }
            // Else call down to CoreFeature to retrieve geometry and cache it to _geometry
            _geometry = Geometry.Factory.convertToPublic(coreFeature.geometry)

            return _geometry
        }
        set(value) {
            // The local cache and coreFeature are updated together. Setting null sends the next
            // read back to coreFeature.
            _geometry = value
            coreFeature.setGeometry(value?.coreGeometry)
        }

    /**
     * The current type of this feature object.
     */
    internal val objectType: FeatureObjectType
        get() = coreFeature.objectType.let { FeatureObjectType.Factory.convertToPublic(it) }

    /**
     * Returns true if and only if this Feature is currently part of a featureTable.
     */
    internal val isAddedToTable: Boolean
        get() = coreFeature.isAddedToTable

    /**
     * Marks the feature as needing to reload its data if it is loaded.
     */
    public fun refresh(): Boolean {
        return coreFeature.refresh()
    }

    public object Factory : FeatureFactory()
}
