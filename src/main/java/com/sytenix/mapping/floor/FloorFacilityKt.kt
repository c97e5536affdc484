@file:JvmName("FloorFacilityKt")

package com.sytenix.mapping.floor

import com.sytenix.internal.jni.CoreElement

/**
 * Returns a [CoreElement] created from this FloorFacility.
 */
internal val FloorFacility.coreElementForFloorFacility: CoreElement
    get() = CoreElement.fromFloorFacility(this.coreFloorFacility)
