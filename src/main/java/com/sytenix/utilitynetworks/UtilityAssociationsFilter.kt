package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityAssociationsFilter
import com.sytenix.internal.jni.CoreUtilityAssociationsFilterType
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a filter for obtaining specific associations.
 *
 * The filter can be narrowed by an asset group, an asset type or a [UtilityNetworkSource].
 */
public class UtilityAssociationsFilter internal constructor(
    internal val coreUtilityAssociationsFilter: CoreUtilityAssociationsFilter,
) {

    /**
     * The asset group to include in the association search.
     */
    public val assetGroup: UtilityAssetGroup?
        get() = _assetGroup ?: UtilityAssetGroup.Factory.convertToPublic(coreUtilityAssociationsFilter.assetGroup).also {
            // Only a non-null wrapper is kept. When the core filter has no asset group, the cache
            // stays null and every read asks the core object again.
            _assetGroup = it
        }
    private var _assetGroup: UtilityAssetGroup? = null

    /**
     * The asset type to include in the association search.
     */
    public val assetType: UtilityAssetType?
        get() = _assetType ?: UtilityAssetType.Factory.convertToPublic(coreUtilityAssociationsFilter.assetType).also {
            // Same caching as assetGroup: a null result is not remembered, so the core object is
            // queried on every read.
            _assetType = it
        }
    private var _assetType: UtilityAssetType? = null

    /**
     * The description of the filter.
     */
    public var description: String
        get() = coreUtilityAssociationsFilter.description
        set(value) {
            // Written straight through to the core object with no local copy, so the getter sees
            // the new value at once.
            coreUtilityAssociationsFilter.description = value
        }

    /**
     * The association type to use in the search filter.
     */
    public val filterType: UtilityAssociationsFilterType
        get() = UtilityAssociationsFilterType.Factory.convertToPublic(coreUtilityAssociationsFilter.filterType)

    /**
     * The name of this filter to display.
     */
    public var title: String
        get() = coreUtilityAssociationsFilter.title
        set(value) {
            coreUtilityAssociationsFilter.title = value
        }

    /**
     * The network source to which this filter applies, or `null` if none is set.
     */
    public val networkSource: UtilityNetworkSource?
        get() = _networkSource ?: UtilityNetworkSource.Factory.convertToPublic(coreUtilityAssociationsFilter.networkSource).also {
            // Same caching rule as assetGroup: a missing network source is looked up again on each
            // read.
            _networkSource = it
        }
    private var _networkSource: UtilityNetworkSource? = null

    /**
     * Creates a utility associations filter.
     *
     * @param filterType    the association type to use in the search filter.
     */
    public constructor(filterType: UtilityAssociationsFilterType) : this(CoreUtilityAssociationsFilter(filterType.coreUtilityAssociationsFilterType))

    /**
     * Creates a utility associations filter.
     *
     * @param filterType    the association type to use in the search filter.
     * @param assetGroup    the asset group to include in the association search filter.
     */
    public constructor(filterType: UtilityAssociationsFilterType, assetGroup: UtilityAssetGroup): this(CoreUtilityAssociationsFilter(filterType.coreUtilityAssociationsFilterType, assetGroup.coreUtilityAssetGroup)) {
        // Seeds the cache with the caller's instance, so assetGroup returns that same object
        // rather than a new wrapper.
        _assetGroup = assetGroup
    }

    /**
     * Creates a utility associations filter.
     *
     * @param filterType    the association type to use in the search filter.
     * @param assetType     the asset type to include in the association search filter.
     */
    public constructor(filterType: UtilityAssociationsFilterType, assetType: UtilityAssetType): this(CoreUtilityAssociationsFilter(filterType.coreUtilityAssociationsFilterType, assetType.coreUtilityAssetType)) {
        // Seeds the cache so assetType returns the instance that was passed in.
        _assetType = assetType
    }

    /**
     * Creates a utility associations filter.
     *
     * @param filterType    the association type to use in the search filter.
     * @param networkSource    the network source to query.
     */
    public constructor(filterType: UtilityAssociationsFilterType, networkSource: UtilityNetworkSource): this(CoreUtilityAssociationsFilter(filterType.coreUtilityAssociationsFilterType, networkSource.coreUtilityNetworkSource)) {
        // Seeds the cache so networkSource returns the instance that was passed in.
        _networkSource = networkSource
    }


    /**
     * Used to wrap core filters that come back from results, such as
     * UtilityAssociationsFilterResult.filter.
     */
    internal object Factory : WrappingFactory<CoreUtilityAssociationsFilter, UtilityAssociationsFilter>(::UtilityAssociationsFilter)
}
