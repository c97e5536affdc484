@file:JvmName("TravelModeKt")

package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreElement

/**
 * Shares the TravelMode object as an element that wraps the travel mode's core object.
 */
internal val TravelMode.coreElementForTravelMode: CoreElement
  get() = CoreElement.fromTravelMode(this.coreTravelMode)
