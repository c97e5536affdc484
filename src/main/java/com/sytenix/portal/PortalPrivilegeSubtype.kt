/*
 * Lists the subtypes a privilege can carry as string-encoded singletons plus an Unknown case. The
 * companion maps encodings to the singletons and wraps other text in Unknown.
 */
package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable
import kotlinx.serialization.Serializable

/**
 * Defines the subtype that the privilege applies to.
 *
 * @see PortalPrivilege
 */
@Serializable(with = PortalPrivilegeSubtypeSerializer::class)
public sealed class PortalPrivilegeSubtype(
    override val encoding: String
) : UnknownStringEncodable {
    /**
     * Unknown keeps the unrecognized text as its encoding, so it stays distinct from the known
     * values.
     */
    internal class Unknown(val unknownState: String) : PortalPrivilegeSubtype(unknownState)
    public object ClosestFacility : PortalPrivilegeSubtype("closestfacility")

    public object LocationAllocation : PortalPrivilegeSubtype("locationallocation")
    /**
     * None is the default subtype of PortalPrivilege and is the one value its toString leaves out.
     */
    public object None : PortalPrivilegeSubtype("none")
    public object OptimizedRouting : PortalPrivilegeSubtype("optimizedrouting")
    public object OriginDestinationCostMatrix : PortalPrivilegeSubtype("origindestinationcostmatrix")
    public object Routing : PortalPrivilegeSubtype("routing")

    public object ServiceArea : PortalPrivilegeSubtype("servicearea")
    public object Stored : PortalPrivilegeSubtype("stored")
    public object Temporary : PortalPrivilegeSubtype("temporary")
    public object VehicleRouting : PortalPrivilegeSubtype("vehiclerouting")

    /**
     * Reflection over sealedSubclasses keys the ten object instances by their encoding. Unknown
     * has no objectInstance and is skipped, and the map is rebuilt on each access.
     */
    internal companion object : SealedClassStringDecoderWithUnknownEncoding<PortalPrivilegeSubtype>() {
        // Maps the encoding of every object subclass to its instance.
        override val decoder: Map<String, PortalPrivilegeSubtype>
            get() = PortalPrivilegeSubtype::class.sealedSubclasses.mapNotNull { subclass ->
                subclass.objectInstance?.let { it.encoding to it }
            }.toMap()

        /**
         * Builds Unknown from the given text, so walking becomes an Unknown whose encoding is
         * walking.
         */
        override fun unknownCase(unknownEncoding: String): PortalPrivilegeSubtype = Unknown(unknownEncoding)
    }
}
