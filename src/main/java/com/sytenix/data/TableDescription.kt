package com.sytenix.data

import com.sytenix.geometry.GeometryType
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreTableDescription
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Contains the definition of a table.
 */
public class TableDescription(internal val coreTableDescription: CoreTableDescription) {

    /**
     * Creates a new table description with the specified name.
     */
    public constructor(name: String) : this(CoreTableDescription(name))

    /**
     * Creates a new table description with the given parameters.
     *
     * @param name               The name
     * @param spatialReference   The spatial reference
     * @param geometryType       The geometry type
     */
    public constructor(
        name: String, spatialReference: SpatialReference, geometryType: GeometryType
    ) : this(
        CoreTableDescription(
            name,
            spatialReference.coreSpatialReference,
            geometryType.coreGeometryType
        )
    ) {
        // Runs after all property initializers, so the null initializer of _spatialReference
        // cannot overwrite it. Keeps the caller's instance for the getter.
        this._spatialReference = spatialReference
    }

    /**
     * Null means not yet read. If the core value converts to null, nothing is cached and the next
     * read converts again.
     */
    private var _spatialReference: SpatialReference? = null

    /**
     * The spatial reference.
     */
    public var spatialReference: SpatialReference?
        get() = _spatialReference
            ?: SpatialReference.Factory.convertToPublic(coreTableDescription.spatialReference)
                .also { _spatialReference = it }
        set(value) {
            // Cache and core are written together so the getter never returns a value the core
            // does not hold. Setting null clears both.
            _spatialReference = value
            coreTableDescription.spatialReference = value?.coreSpatialReference
        }

    /**
     * If true, the table has M (measure) values.
     */
    public var hasM: Boolean
        get() = coreTableDescription.hasM
        set(value) {
            coreTableDescription.hasM = value
        }

    /**
     * The geometry type.
     */
    public var geometryType: GeometryType
        get() = GeometryType.Factory.convertToPublic(coreTableDescription.geometryType)
        set(value) {
            coreTableDescription.geometryType = value.coreGeometryType
        }

    /**
     * The name of the table.
     */
    public var tableName: String
        get() = coreTableDescription.tableName
        set(value) {
            coreTableDescription.tableName = value
        }

    /**
     * If true, the table has Z (elevation) values.
     */
    public var hasZ: Boolean
        get() = coreTableDescription.hasZ
        set(value) {
            coreTableDescription.hasZ = value
        }

    /**
     * Filled on first read and reused, so every later read returns the same list instance.
     */
    private var _fieldDescriptions: MutableListImpl<FieldDescription>? = null

    /**
     * The list of field descriptions.
     */
    public val fieldDescriptions: List<FieldDescription>
        get() = _fieldDescriptions
            ?: coreTableDescription.fieldDescriptions.convertToPublic<FieldDescription>()
                .also { _fieldDescriptions = it }

    /**
     * If true, the table has attachments.
     */
    public var hasAttachments: Boolean
        get() = coreTableDescription.hasAttachments
        set(value) {
            coreTableDescription.hasAttachments = value
        }

    /**
     * Wraps an existing core table description through the primary constructor.
     */
    public object Factory :
        WrappingFactory<CoreTableDescription, TableDescription>(::TableDescription)
}
