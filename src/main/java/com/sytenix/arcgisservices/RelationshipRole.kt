package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreRelationshipRole

/**
 * The role of the current table in the relationship.
 */
public sealed class RelationshipRole(
    internal val coreRelationshipRole: CoreRelationshipRole
) {

    /**
     * The current table is a destination table.
     */
    public object Destination : RelationshipRole(coreRelationshipRole = CoreRelationshipRole.DESTINATION)


    /**
     * The current table is the origin table.
     */
    public object Origin : RelationshipRole(coreRelationshipRole = CoreRelationshipRole.ORIGIN)

    /**
     * Any core role not listed throws, so a new CoreRelationshipRole constant needs a branch here.
     */
    internal object Factory {
        fun convertToPublic(coreRelationshipRole: CoreRelationshipRole): RelationshipRole =
            when (coreRelationshipRole) {
                CoreRelationshipRole.DESTINATION -> Destination
                CoreRelationshipRole.ORIGIN -> Origin
                // UNKNOWN has no public object and throws IllegalArgumentException, which
                // RelationshipInfo.role passes on to its callers.
                CoreRelationshipRole.UNKNOWN -> throw IllegalArgumentException("Could not convert internal RelationshipRole value to public type.")
                else -> throw IllegalArgumentException("Could not convert internal CoreRelationshipRole enum value to public type.")
            }
    }

}
