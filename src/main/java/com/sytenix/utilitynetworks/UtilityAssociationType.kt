package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityAssociationType

/**
 * An enumeration of the possible types of associations.
 */
public sealed class UtilityAssociationType(
    internal val coreUtilityAssociationType: CoreUtilityAssociationType,
) {

    /**
     * An attachment association.
     */
    public object Attachment: UtilityAssociationType(CoreUtilityAssociationType.ATTACHMENT)

    /**
     * A connectivity association.
     */
    public object Connectivity: UtilityAssociationType(CoreUtilityAssociationType.CONNECTIVITY)

    /**
     * A containment association.
     */
    public object Containment: UtilityAssociationType(CoreUtilityAssociationType.CONTAINMENT)

    /**
     * Connectivity of a junction edge object on its from side.
     */
    public object JunctionEdgeObjectConnectivityFromSide: UtilityAssociationType(CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYFROMSIDE)

    /**
     * Connectivity of a junction edge object at midspan.
     */
    public object JunctionEdgeObjectConnectivityMidspan: UtilityAssociationType(CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYMIDSPAN)

    /**
     * Connectivity of a junction edge object on its to side.
     */
    public object JunctionEdgeObjectConnectivityToSide: UtilityAssociationType(CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYTOSIDE)


    /**
     * Any new association type needs an object above and a matching case here, or converting it
     * will throw.
     */
    internal object Factory {

        // Maps the internal enum value to its public counterpart.
        fun convertToPublic(coreUtilityAssociationType: CoreUtilityAssociationType): UtilityAssociationType {
            // Cases are matched by value, so their order does not matter. Every core value must
            // have its own case; a value left out throws IllegalArgumentException at runtime
            // instead of failing the build. Each branch returns a singleton, so `===` against
            // these objects is reliable.
            return when (coreUtilityAssociationType) {
                CoreUtilityAssociationType.CONNECTIVITY -> Connectivity
                CoreUtilityAssociationType.CONTAINMENT -> Containment
                CoreUtilityAssociationType.ATTACHMENT -> Attachment
                CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYFROMSIDE -> JunctionEdgeObjectConnectivityFromSide
                CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYMIDSPAN -> JunctionEdgeObjectConnectivityMidspan
                CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYTOSIDE -> JunctionEdgeObjectConnectivityToSide
                else -> throw IllegalArgumentException("Could not convert internal CoreUtilityAssociationType enum value to public type.")
            }
        }

    }
}
