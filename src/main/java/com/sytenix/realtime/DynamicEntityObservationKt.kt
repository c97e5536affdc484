package com.sytenix.realtime

import com.sytenix.internal.jni.CoreElement

/**
 * Extension property for obtaining [CoreElement] for a [DynamicEntityObservation].
 */
internal val DynamicEntityObservation.coreElementForDynamicEntityObservation: CoreElement
    get() = CoreElement.fromDynamicEntityObservation(coreDynamicEntityObservation)
