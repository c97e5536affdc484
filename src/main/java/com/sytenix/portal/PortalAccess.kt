package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable
import com.sytenix.internal.jni.CorePortalAccess
import kotlinx.serialization.Serializable

/**
 * Specifies the access state of the portal item or group.
 */
@Serializable(with = PortalAccessSerializer::class)
public sealed class PortalAccess private constructor(
    internal val corePortalAccess: CorePortalAccess, override val encoding: String) :
    UnknownStringEncodable {

    /** The item or group is available only to the owner. */
    public object Private : PortalAccess(CorePortalAccess.PRIVATE, "private")

    /** The item or group is available to all users within the owner's organization. */
    public object Organization : PortalAccess(CorePortalAccess.ORGANIZATION, "org")

    /** The item or group is available to anyone, including anonymous users. */
    public object Public : PortalAccess(CorePortalAccess.PUBLIC, "public")

    /** The item or group is available to specific members or groups within the owner's organization. */
    public object Shared : PortalAccess(CorePortalAccess.SHARED, "shared")

    /**
     * An unknown access value that the API doesn't support.
     *
     * @param unknownState the unknown state string
     */
    public class Unknown(public val unknownState: String) : PortalAccess(
        CorePortalAccess.UNKNOWN, unknownState)

    public companion object : SealedClassStringDecoderWithUnknownEncoding<PortalAccess>() {
        /**
         * Rebuilt on every access from the object subclasses, keyed by encoding, so "org" maps to
         * Organization. Unknown has no object instance and is left out.
         */
        override val decoder: Map<String, PortalAccess>
            get() = PortalAccess::class.sealedSubclasses.mapNotNull { it.objectInstance }
                .associateBy { it.encoding }

        /**
         * Any string missing from the decoder becomes Unknown, whose encoding is that same string,
         * so the value is kept rather than lost.
         */
        override fun unknownCase(unknownEncoding: String): PortalAccess =
            Unknown(unknownEncoding)
    }

    // converter
    internal object Factory {
        /**
         * Because this when is exhaustive over CorePortalAccess, any new core value must be mapped
         * here before it compiles.
         */
        fun convertToPublic(corePortalAccess: CorePortalAccess): PortalAccess =
            when (corePortalAccess) {
                CorePortalAccess.PRIVATE -> Private
                CorePortalAccess.ORGANIZATION -> Organization
                CorePortalAccess.PUBLIC -> Public
                CorePortalAccess.SHARED -> Shared
                CorePortalAccess.UNKNOWN -> Unknown("")
            }
    }
}
