@file:JvmName("UniqueValueKt")

package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElement

/// @nodoc
/**
 * Returns the core element for a `UniqueValue` object.
 *
 * @returns A newly-created core element.
 */
internal val UniqueValue.coreElementForUniqueValue: CoreElement
    get() {
        // Each read builds a new core element from the current core unique value.
        return coreUniqueValue.let {
            CoreElement.fromUniqueValue(it)
        }
    }
