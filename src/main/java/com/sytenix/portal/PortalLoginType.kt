/*
 * Models the login kinds as string-encoded singletons plus an Unknown case. The companion maps
 * each encoding to its singleton and builds Unknown from any other text.
 */
package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable
import kotlinx.serialization.Serializable

/**
 * The Java annotation marks the type as deprecated to Java callers.
 */
@java.lang.Deprecated
@Serializable(with = PortalLoginTypeSerializer::class)
internal sealed class PortalLoginType(
    override val encoding: String
) : UnknownStringEncodable {
    /**
     * Unknown keeps the raw text as its encoding.
     */
    class Unknown(val unknownState: String) : PortalLoginType(unknownState)
    object ClientCertificate : PortalLoginType("clientcertificate")
    object OAuth : PortalLoginType("oauth")
    object UsernamePassword: PortalLoginType("usernamepassword")
    /**
     * The decoder getter rebuilds its map by reflection on every read. Unknown is a class rather
     * than an object, so objectInstance is null and it is left out of the map.
     */
    companion object : SealedClassStringDecoderWithUnknownEncoding<PortalLoginType>() {
        // Maps the encoding of every object subclass to its instance.
        override val decoder: Map<String, PortalLoginType>
            get() = PortalLoginType::class.sealedSubclasses.mapNotNull { subclass ->
                subclass.objectInstance?.let { it.encoding to it }
            }.toMap()

        override fun unknownCase(unknownEncoding: String): PortalLoginType =
            Unknown(unknownEncoding)
    }
}
