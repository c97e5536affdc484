@file:JvmName("DynamicEntityQueryResultKt")

package com.sytenix.realtime

import com.sytenix.internal.jni.CoreElement

/**
 * Get a [CoreElement] for a [DynamicEntityQueryResult].
 */
public val DynamicEntityQueryResult.coreElementForDynamicEntityQueryResult: CoreElement
    get() = CoreElement.fromDynamicEntityQueryResult(coreDynamicEntityQueryResult)
