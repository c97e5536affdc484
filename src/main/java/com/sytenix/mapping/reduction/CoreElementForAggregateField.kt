@file:JvmName("AggregateFieldKt")

package com.sytenix.mapping.reduction

import com.sytenix.internal.jni.CoreElement

/**
 * Converts this [AggregateField] to the internal CoreElement representation.
 */
internal val AggregateField.coreElementForAggregateField: CoreElement
get() = CoreElement.fromAggregateField(coreAggregateField)
