@file:JvmName("AggregateGeoElementKt")

package com.sytenix.mapping.reduction

import com.sytenix.internal.jni.CoreElement

/**
 * Converts this [AggregateGeoElement] to the internal CoreElement representation.
 */
internal val AggregateGeoElement.coreElementForAggregateGeoElement: CoreElement
get() = CoreElement.fromAggregateGeoElement(coreAggregateGeoElement)
