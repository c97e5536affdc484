@file:JvmName("UtilityNetworkKt")

package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreElement

/**
 * The [CoreElement] for this [UtilityNetwork].
 */
internal val UtilityNetwork.coreElementForUtilityNetwork: CoreElement
  get() = CoreElement.fromUtilityNetwork(coreUtilityNetwork)
