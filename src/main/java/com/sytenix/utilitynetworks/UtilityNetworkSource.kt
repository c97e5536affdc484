package com.sytenix.utilitynetworks

import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityNetworkSource
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A source (feature class) of a utility network, with its asset groups and feature table.
 */
public class UtilityNetworkSource
  internal constructor(
    internal val coreUtilityNetworkSource: CoreUtilityNetworkSource,
    addToCache: Boolean
  ) {
    // Registers this wrapper in the factory cache against its core object only when addToCache is
    // true; other instances are not registered.
    init {
      if (addToCache) cache(coreUtilityNetworkSource, this)
    }

    /**
     * Returns the [UtilityAssetGroup] for the given [assetGroupName].
     */
    public fun getAssetGroup(assetGroupName: String): UtilityAssetGroup? =
      UtilityAssetGroup.convertToPublic(coreUtilityNetworkSource.getAssetGroup(assetGroupName))

    /**
     * A read-only list of the asset groups.
     */
    public val assetGroups: List<UtilityAssetGroup>
      get() = coreUtilityNetworkSource.assetGroups.convertToPublic()

    private var _featureTable: ArcGISFeatureTable? = null

    /**
     * Gets the source feature class.
     */
    public val featureTable: ArcGISFeatureTable
      get() {
        // Wrapped on first read and kept, so repeated reads return the same ArcGISFeatureTable; a
        // null conversion throws NullPointerException and leaves nothing stored.
        return _featureTable ?: ArcGISFeatureTable.Factory.convertToPublic(
          coreUtilityNetworkSource.featureTable
        )!!.also { this._featureTable = it }
      }

    /**
     * Gets the name of this utility network source.
     */
    public val name: String
      get() = coreUtilityNetworkSource.name

    /**
     * Gets the source ID.
     */
    public val sourceId: Int
      get() = coreUtilityNetworkSource.sourceId

    /**
     * Gets the source type.
     */
    public val sourceType: UtilityNetworkSourceType
      get() = UtilityNetworkSourceType.convertToPublic(coreUtilityNetworkSource.sourceType)

    /**
     * Gets the source usage type.
     */
    public val sourceUsageType: UtilityNetworkSourceUsageType
      get() = UtilityNetworkSourceUsageType.convertToPublic(coreUtilityNetworkSource.sourceUsageType)

  // Takes the two-argument constructor, so the factory supplies addToCache for each wrapper it
  // creates.
  public companion object Factory : WrapperCachingFactory<CoreUtilityNetworkSource, UtilityNetworkSource>(
    ::UtilityNetworkSource
  )
  }
