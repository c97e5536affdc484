package com.sytenix.data

import com.sytenix.internal.jni.CoreRelationshipConstraintViolation

/**
 * A violation of a relationship rule found when validating a feature.
 */
public class RelationshipConstraintViolation internal constructor(internal val coreRelationshipConstraintViolation: CoreRelationshipConstraintViolation) {

    internal object Factory {
        fun convertToPublic(coreRelationshipConstraintViolation: CoreRelationshipConstraintViolation): RelationshipConstraintViolation =
            RelationshipConstraintViolation(coreRelationshipConstraintViolation)
    }
}
