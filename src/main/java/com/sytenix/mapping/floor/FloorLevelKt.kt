@file:JvmName("FloorLevelKt")

package com.sytenix.mapping.floor

import com.sytenix.internal.jni.CoreElement

/**
 * Returns a [CoreElement] created from this FloorLevel.
 */
internal val FloorLevel.coreElementForFloorLevel: CoreElement
    get() = CoreElement.fromFloorLevel(this.coreFloorLevel)
