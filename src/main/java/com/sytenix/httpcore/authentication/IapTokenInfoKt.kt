package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreElement

/**
 * Returns a CoreElement representation for the IapTokenInfo.
 */
internal val IapTokenInfo.coreElementForIapTokenInfo: CoreElement
    get() = CoreElement.fromIAPTokenInfo(this.coreIapTokenInfo)
