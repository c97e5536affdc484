/*
 * Wraps a core info message and reads each property from the core object on every access, with
 * nothing cached.
 */
package com.sytenix.location

import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreIPSInfoMessage
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * An informational message of an [IndoorsLocationDataSource].
 */
public class IpsInfoMessage private constructor(internal val coreIpsInfoMessage: CoreIPSInfoMessage) {

    public val message: String
        get() = coreIpsInfoMessage.message

    /**
     * A null core timestamp gives null instead of an Instant.
     */
    public val timestamp: Instant?
        get() = coreIpsInfoMessage.timestamp?.instant

    internal object Factory : WrappingFactory<CoreIPSInfoMessage, IpsInfoMessage>(::IpsInfoMessage)
}
