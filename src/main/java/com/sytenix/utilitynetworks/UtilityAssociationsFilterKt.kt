@file:JvmName("UtilityAssociationsFilterKt")

package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreElement

/**
 * The [CoreElement] representation of this [UtilityAssociationsFilter].
 */
public val UtilityAssociationsFilter.coreElementForUtilityAssociationsFilter: CoreElement
    get() = CoreElement.fromUtilityAssociationsFilter(coreUtilityAssociationsFilter)
