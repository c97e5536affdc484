package com.sytenix.mapping.kml

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreKMLNetworkLink
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A KML node that retrieves a KML file from a specific URL.
 *
 * See also: [KmlLink]
 *
 * @param source the URL for the network link to retrieve a KML dataset.
 */
public class KmlNetworkLink (
    internal val coreKmlNetworkLink: CoreKMLNetworkLink,
    addToCache: Boolean
) : KmlNode(coreKmlNetworkLink) {

    /**
     * When the flag is set, the core link is registered with this wrapper in Factory's cache.
     * Wrappers the factory makes later for the same core link can then resolve to this instance.
     */
    init {
        if (addToCache) Factory.cache(coreKmlNetworkLink, this)
    }

    /**
     * A link built from a source URL always registers itself in the cache.
     */
    public constructor(source: String) : this(CoreKMLNetworkLink(source), true)

    /**
     * Specifies if the KML network link can provide path to current node. `true` if it can
     * provide path to current node, `false` otherwise.
     */
    public var canFlyToNode: Boolean
        get() = coreKmlNetworkLink.canFlyToNode
        set(value) { coreKmlNetworkLink.canFlyToNode = value }

    /** The list of child KML nodes. */
    public val childNodes: List<KmlNode>
        get() = coreKmlNetworkLink.childNodes.convertToPublic()

    /**
     * Specifies if the KML network link has refresh visibility set to true(on), false(off).
     */
    public var hasRefreshVisibility: Boolean
        get() = coreKmlNetworkLink.hasRefreshVisibility
        set(value) { coreKmlNetworkLink.hasRefreshVisibility = value }

    /**
     * The list item entry type for the KML network link. Defines appearance within a KML dataset list.
     */
    public var listItemType: KmlListItemType
        get() = KmlListItemType.Factory.convertToPublic(
            coreKmlNetworkLink.listItemType
        )
        set(value) {coreKmlNetworkLink.listItemType = value.coreKmlListItemType}

    /**
     * The time to wait before the network link requests a refresh again.
     */
    public var refreshInterval: Long
        get() = coreKmlNetworkLink.refreshInterval
        set(value) { coreKmlNetworkLink.refreshInterval = value }


    /** The link that specifies the refresh behavior. */
    public var refreshMode: KmlRefreshMode
        get() = KmlRefreshMode.Factory.convertToPublic(
            coreKmlNetworkLink.refreshMode
        )
        set(value) { coreKmlNetworkLink.refreshMode = value.coreKmlRefreshMode }

    /** The URL for the KML network link to retrieve a KML dataset. */
    public var uri: String
        get() = coreKmlNetworkLink.uri
        set(value) { coreKmlNetworkLink.uri = value }

    /**
     * The scale factor which indicates how much to rescale the link.
     */
    public var viewBoundScale: Double
        get() = coreKmlNetworkLink.viewBoundScale
        set(value) { coreKmlNetworkLink.viewBoundScale = value }

    /**
     * The link that specifies refresh behavior of the KML network link in response to view changes.
     */
    public var viewRefreshMode: KmlViewRefreshMode
        get() = KmlViewRefreshMode.Factory.convertToPublic(
            coreKmlNetworkLink.viewRefreshMode
        )
        set(value) { coreKmlNetworkLink.viewRefreshMode = value.coreKmlViewRefreshMode }

    /**
     * The time to wait from the end of the camera movement before the document is refreshed.
     */
    public var viewRefreshTime: Long
        get() = coreKmlNetworkLink.viewRefreshTime.toLong()
        set(value) { coreKmlNetworkLink.viewRefreshTime = value }

    /** Whether the KML network link is open. */
    public var isOpen: Boolean
        get() = coreKmlNetworkLink.isOpen
        set(value) {coreKmlNetworkLink.isOpen = value}

    /** Checks the partial visibility of KML network link. */
    public val isPartiallyVisible: Boolean get() = coreKmlNetworkLink.isPartiallyVisible

    /**
     * This factory's constructor reference takes both the core link and the addToCache flag,
     * unlike the non-caching factories of the other KML wrappers.
     */
    internal object Factory :
        WrapperCachingFactory<CoreKMLNetworkLink, KmlNetworkLink>(::KmlNetworkLink)

    /**
     * Forces the linked dataset to be loaded or reloaded from the linked URL.
     */
    public fun refresh() {
        /**
         * The load or reload is done entirely by the core link; nothing on this wrapper changes
         * here.
         */
        coreKmlNetworkLink.refresh()
    }
}
