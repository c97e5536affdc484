package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityAssociationRole

/**
 * An enumeration of the possible structural roles that features can play
 * in relation to one another.
 */
public sealed class UtilityAssociationRole(
    internal val coreUtilityAssociationRole: CoreUtilityAssociationRole,
) {

    /**
     * The container role.
     */
    public object Container: UtilityAssociationRole(CoreUtilityAssociationRole.CONTAINER)

    /**
     * No structural role.
     */
    public object None: UtilityAssociationRole(CoreUtilityAssociationRole.NONE)

    /**
     * The structure role.
     */
    public object Structure: UtilityAssociationRole(CoreUtilityAssociationRole.STRUCTURE)


    /**
     * Internal only: callers outside the module get roles from wrapped results, not by converting
     * core values.
     */
    internal object Factory {

        // Maps the internal enum value to its public counterpart.
        fun convertToPublic(coreUtilityAssociationRole: CoreUtilityAssociationRole): UtilityAssociationRole {
            // Each core value maps to exactly one singleton, so comparing roles by identity works.
            // A core value with no case here reaches the else branch and throws
            // IllegalArgumentException, so any new role needs both a new object and a new case.
            return when (coreUtilityAssociationRole) {
                CoreUtilityAssociationRole.NONE -> None
                CoreUtilityAssociationRole.CONTAINER -> Container
                CoreUtilityAssociationRole.STRUCTURE -> Structure
                else -> throw IllegalArgumentException("Could not convert internal CoreUtilityAssociationRole enum value to public type.")
            }
        }

    }
}
