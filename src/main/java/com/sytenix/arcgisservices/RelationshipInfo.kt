package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreRelationshipInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Defines relationship tables that contain foreign keys pointing to features in other layers or tables. For instance,
 * a restaurants table could point to a ratings table.
 */
public class RelationshipInfo internal constructor(
    internal val coreRelationshipInfo: CoreRelationshipInfo
) {
    /**
     * Defines the relationship cardinality.
     */
    public val cardinality: RelationshipCardinality
        get() = RelationshipCardinality.Factory.convertToPublic(coreRelationshipInfo.cardinality)

    /**
     * An identifier for the relationship
     */
    public val id: Long
        get() = coreRelationshipInfo.id

    /**
     * Name of the field in the origin table that uniquely identifies features in the origin table.
     */
    public val keyField: String
        get() = coreRelationshipInfo.keyField

    /**
     * Name of the field in the relationship table that relates to the origin table key field.
     */
    public val keyFieldInRelationshipTable: String
        get() = coreRelationshipInfo.keyFieldInRelationshipTable

    /**
     * Name of the relationship.
     */
    public val name: String
        get() = coreRelationshipInfo.name

    /**
     * An identifier for the related table
     */
    public val relatedTableId: Long
        get() = coreRelationshipInfo.relatedTableId

    /**
     * Identifier of the junction table for a M:M relationship, or `null` if there is none.
     */
    public val relationshipTableId: Long?
        get() = if (coreRelationshipInfo.relationshipTableId == -1L) null else coreRelationshipInfo.relationshipTableId

    /**
     * Relationship role. For more details, see [RelationshipRole].
     */
    public val role: RelationshipRole
        get() = RelationshipRole.Factory.convertToPublic(coreRelationshipInfo.role)

    /**
     * If `true`, the relationship is composite.
     */
    public val isComposite: Boolean
        get() = coreRelationshipInfo.isComposite


    /**
     * Every property reads the core object on each access, so values are not stored here.
     * relationshipTableId turns -1 into null, so -1 is never returned from it. Reading cardinality
     * or role throws IllegalArgumentException when the core value is UNKNOWN.
     */
    internal object Factory : WrappingFactory<CoreRelationshipInfo, RelationshipInfo>(::RelationshipInfo)
}
