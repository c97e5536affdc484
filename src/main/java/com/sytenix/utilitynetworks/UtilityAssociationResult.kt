/*
 * Wraps an internal association result, converting its feature and association to public types on
 * first read and caching them.
 */
package com.sytenix.utilitynetworks

import com.sytenix.data.ArcGISFeature
import com.sytenix.internal.jni.CoreUtilityAssociationResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a utility association result.
 */
public class UtilityAssociationResult internal constructor(
    internal val coreUtilityAssociationResult: CoreUtilityAssociationResult
) {

    /**
     * Throws NullPointerException if conversion returns null; once cached, later changes in the
     * core object are not seen.
     */
    public val associatedFeature: ArcGISFeature
        get() = _associatedFeature ?: ArcGISFeature.Factory.convertToPublic(coreUtilityAssociationResult.associatedFeature)!!.also {
            _associatedFeature = it
        }
    private var _associatedFeature: ArcGISFeature? = null

    /**
     * Uses the same lazy, cached conversion as associatedFeature.
     */
    public val association: UtilityAssociation
        get() = _association ?: UtilityAssociation.Factory.convertToPublic(coreUtilityAssociationResult.association)!!.also{
            _association = it
        }
    private var _association: UtilityAssociation? = null

    /**
     * Not cached; read from the core object on every access.
     */
    public val title: String
        get() = coreUtilityAssociationResult.title

    public object Factory : WrappingFactory<CoreUtilityAssociationResult, UtilityAssociationResult>(::UtilityAssociationResult)

}
