package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreOwnershipBasedAccessControlInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Provides access to the ownership-based access control settings for editing, updating, and querying
 * of features.
 */
public class OwnershipBasedAccessControlInfo internal constructor(
    internal val coreOwnershipBasedAccessControlInfo: CoreOwnershipBasedAccessControlInfo
) {
    /**
     * Indicates whether anonymous users can delete a feature.
     */
    public val allowAnonymousToDelete: Boolean
        get() = coreOwnershipBasedAccessControlInfo.allowAnonymousToDelete

    /**
     * Indicates whether anonymous users can update a feature.
     */
    public val allowAnonymousToUpdate: Boolean
        get() = coreOwnershipBasedAccessControlInfo.allowAnonymousToUpdate

    /**
     * Indicates whether other users can delete features.
     */
    public val allowOthersToDelete: Boolean
        get() = coreOwnershipBasedAccessControlInfo.allowOthersToDelete

    /**
     * Indicates whether users can query other people's features.
     */
    public val allowOthersToQuery: Boolean
        get() = coreOwnershipBasedAccessControlInfo.allowOthersToQuery

    /**
     * Indicates whether other users can update features.
     */
    public val allowOthersToUpdate: Boolean
        get() = coreOwnershipBasedAccessControlInfo.allowOthersToUpdate


    /**
     * The getters read the core object on every access and store nothing here. This factory is the
     * only route for other wrappers to build this class, because the constructor is internal.
     */
    internal object Factory : WrappingFactory<CoreOwnershipBasedAccessControlInfo, OwnershipBasedAccessControlInfo>(::OwnershipBasedAccessControlInfo)
}
