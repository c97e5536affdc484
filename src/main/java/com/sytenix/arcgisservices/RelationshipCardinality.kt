package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreRelationshipCardinality

/**
 * Defines the relationship cardinality between the origin and destination table.
 */
public sealed class RelationshipCardinality(
    internal val coreRelationshipCardinality: CoreRelationshipCardinality
) {

    /**
     * One origin row is related to many destination rows.
     */
    public object OneToMany : RelationshipCardinality(CoreRelationshipCardinality.ONETOMANY)


    /**
     * Many origin rows are related to many destination rows.
     */
    public object ManyToMany: RelationshipCardinality(CoreRelationshipCardinality.MANYTOMANY)

    /**
     * One origin row is related to one destination row.
     */
    public object OneToOne : RelationshipCardinality(CoreRelationshipCardinality.ONETOONE)


    /**
     * Converts core constants to their singleton objects; any constant not listed throws
     * IllegalArgumentException.
     */
    internal object Factory {
        fun convertToPublic(coreRelationshipCardinality: CoreRelationshipCardinality): RelationshipCardinality =
            when (coreRelationshipCardinality) {
                CoreRelationshipCardinality.ONETOMANY -> OneToMany
                CoreRelationshipCardinality.MANYTOMANY -> ManyToMany
                CoreRelationshipCardinality.ONETOONE -> OneToOne
                // UNKNOWN has no public counterpart, so it throws. RelationshipInfo.cardinality
                // passes this exception on to its callers.
                CoreRelationshipCardinality.UNKNOWN -> throw IllegalArgumentException("Could not convert internal RelationshipCardinality value to public type.")
                else -> throw IllegalArgumentException("Could not convert internal CoreRelationshipCardinality enum value to public type.")
            }
    }

}
