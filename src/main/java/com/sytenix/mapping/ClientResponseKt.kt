/*
 * Exposes a ClientResponse as a CoreElement, converted on each read through
 * CoreElement.fromClientResponse.
 */
@file:JvmName("ClientResponseKt")

package com.sytenix.mapping

import com.sytenix.internal.jni.CoreElement

public val ClientResponse.coreElementForClientResponse: CoreElement
    get() = CoreElement.fromClientResponse(coreClientResponse)
