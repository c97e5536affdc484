/*
 * Exposes a relationship info's core object as a core element for internal use.
 */
@file:JvmName("RelationshipInfoKt")

package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreElement

/**
 * Converts again on each read; the result is never stored.
 */
internal val RelationshipInfo.coreElementForRelationshipInfo: CoreElement
    get() = CoreElement.fromRelationshipInfo(coreRelationshipInfo)
