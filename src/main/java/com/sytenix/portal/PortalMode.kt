package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoder
import com.sytenix.internal.io.StringEncodable
import kotlinx.serialization.Serializable

/**
 * Holds the known Portal modes.
 */
@Serializable(with = PortalModeSerializer::class)
sealed class PortalMode(override val encoding: String) : StringEncodable {
    object SingleTenant : PortalMode("singletenant")
    object MultiTenant : PortalMode("multitenant")
    /**
     * Unlike the other types here, there is no Unknown case, so only these two object encodings
     * map to a mode. The decoder is rebuilt by reflection on every access.
     */
    companion object : SealedClassStringDecoder<PortalMode>() {
        // Maps the encoding of every object subclass to its instance.
        override val decoder: Map<String, PortalMode>
            get() = PortalMode::class.sealedSubclasses.mapNotNull { subclass ->
                subclass.objectInstance?.let { it.encoding to it }
            }.toMap()
    }
}
