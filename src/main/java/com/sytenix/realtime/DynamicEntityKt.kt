package com.sytenix.realtime

import com.sytenix.internal.jni.CoreElement

/**
 * Extension property for obtaining [CoreElement] for a [DynamicEntity].
 */
internal val DynamicEntity.coreElementForDynamicEntity: CoreElement
    get() = CoreElement.fromDynamicEntity(coreDynamicEntity)
