/*
 * Lists the product realms a privilege applies to as string-encoded singletons plus an Unknown
 * case. The companion maps encodings to those singletons and wraps any other text in Unknown.
 */
package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable
import kotlinx.serialization.Serializable

/**
 * Defines the products to which a [PortalPrivilege] applies.
 *
 * @see PortalPrivilege
 */
@Serializable(with = PortalPrivilegeRealmSerializer::class)
public sealed class PortalPrivilegeRealm(
    override val encoding: String
) : UnknownStringEncodable {
    /**
     * This class is internal, so outside code sees it only as the public base type. unknownState
     * is also passed up as the encoding.
     */
    internal class Unknown(val unknownState: String) : PortalPrivilegeRealm(unknownState)
    public object Portal : PortalPrivilegeRealm("portal")

    public object Features : PortalPrivilegeRealm("features")
    public object Marketplace : PortalPrivilegeRealm("marketplace")
    public object OpenData : PortalPrivilegeRealm("opendata")
    public object Premium : PortalPrivilegeRealm("premium")

    /**
     * sealedSubclasses keeps only the entries with an objectInstance. The five objects from Portal
     * to Premium get keys, and Unknown does not.
     */
    internal companion object : SealedClassStringDecoderWithUnknownEncoding<PortalPrivilegeRealm>() {
        // Maps the encoding of every object subclass to its instance.
        override val decoder: Map<String, PortalPrivilegeRealm>
            get() = PortalPrivilegeRealm::class.sealedSubclasses.mapNotNull { subclass ->
                subclass.objectInstance?.let { it.encoding to it }
            }.toMap()

        /**
         * Builds Unknown from the given text, so enterprise becomes an Unknown whose encoding is
         * enterprise.
         */
        override fun unknownCase(unknownEncoding: String): PortalPrivilegeRealm = Unknown(unknownEncoding)
    }
}
