@file:JvmName("ArcGISTokenInfoKt")

package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreElement

/**
 * Returns a new core element for an ArcGISTokenInfo instance
 */
internal val ArcGISTokenInfo.coreElementForArcGISTokenInfo: CoreElement
    get() = CoreElement.fromArcGISTokenInfo(coreArcGISTokenInfo)
