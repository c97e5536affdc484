/*
 * Adds an internal extension exposing this filter's wrapped core filter as a CoreElement.
 */
@file:JvmName("ScaleRangeDisplayFilterKt")

package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement

internal val ScaleRangeDisplayFilter.coreElementForScaleRangeDisplayFilter: CoreElement
    get() = CoreElement.fromScaleRangeDisplayFilter(coreScaleRangeDisplayFilter)
