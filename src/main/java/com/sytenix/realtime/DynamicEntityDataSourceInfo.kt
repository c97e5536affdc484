package com.sytenix.realtime

import com.sytenix.data.Field
import com.sytenix.geometry.Envelope
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDynamicEntityDataSourceInfo
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Specifies information required for connecting to and parsing a real-time dynamic entity data
 * source.
 *
 * @property entityIdFieldName The field to use as a unique identifier for each entity.
 * @property fields The fields on each entity.
 * @constructor Creates a [DynamicEntityDataSourceInfo]
 */
public class DynamicEntityDataSourceInfo internal constructor(internal val coreDynamicEntityDataSourceInfo: CoreDynamicEntityDataSourceInfo) {

    /**
     * Creates a [DynamicEntityDataSourceInfo] from the name of a field whose value will be used as
     * a unique identifier for each entity and a list of fields held by each entity.
     */
    public constructor(entityIdFieldName: String, fields: Iterable<Field>) : this(
        CoreDynamicEntityDataSourceInfo(entityIdFieldName, fields.createCoreArray(CoreElementType.FIELD))
    )


    /**
     * A description of the dynamic entity data source.
     */
    public var description: String
        get() = coreDynamicEntityDataSourceInfo.description
        set(value) {
            // Write-through with no local cache, so the getter always reflects the core value.
            coreDynamicEntityDataSourceInfo.description = value
        }

    /**
     * The field to use as a unique identifier for each entity.
     */
    public val entityIdFieldName: String
        get() = coreDynamicEntityDataSourceInfo.entityIdFieldName

    /**
     * The fields on each entity.
     */
    public val fields: List<Field>
        get() = coreDynamicEntityDataSourceInfo.fields.convertToPublic()

    /**
     * Lazily filled from the core, or set directly by the setter. Null means "not fetched yet".
     */
    private var _fullExtent: Envelope? = null

    /**
     * The full extent of the data source.
     */
    public var fullExtent: Envelope?
        get() {
            var envelope = _fullExtent
            if (envelope == null) {
                envelope = Envelope.Factory.convertToPublic(coreDynamicEntityDataSourceInfo.fullExtent)
                _fullExtent = envelope
            }
            return envelope
        }
        set(value) {
            // The cache and the core are updated together. A later get then returns this same
            // instance instead of a fresh conversion.
            _fullExtent = value
            // Passing null clears both. The next get reads from the core again and converts
            // whatever the core then holds.
            coreDynamicEntityDataSourceInfo.fullExtent = value?.coreEnvelope
        }

    /**
     * Same cache rules as fullExtent. Null forces the next get to read from the core.
     */
    private var _spatialReference: SpatialReference? = null

    /**
     * The spatial reference for the service geometries.
     */
    public var spatialReference: SpatialReference?
        get() {
            var sr = _spatialReference
            if (sr == null) {
                sr = SpatialReference.Factory.convertToPublic(coreDynamicEntityDataSourceInfo.spatialReference)
                _spatialReference = sr
            }
            return sr
        }
        set(value) {
            // The cache is kept in step with the core so the getter returns the instance that was
            // set.
            _spatialReference = value
            coreDynamicEntityDataSourceInfo.spatialReference = value?.coreSpatialReference
        }

    internal object Factory :
        WrappingFactory<CoreDynamicEntityDataSourceInfo, DynamicEntityDataSourceInfo>(::DynamicEntityDataSourceInfo)
}
