package com.sytenix.data

import com.sytenix.internal.jni.CoreRelationshipConstraintViolation
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A violation of a relationship rule found when validating a feature.
 */
public class RelationshipConstraintViolation internal constructor(internal val coreRelationshipConstraintViolation: CoreRelationshipConstraintViolation) {

    internal object Factory : WrappingFactory<CoreRelationshipConstraintViolation, RelationshipConstraintViolation>(::RelationshipConstraintViolation)
}
