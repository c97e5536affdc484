package com.sytenix.portal

import com.sytenix.geometry.Envelope
import com.sytenix.geometry.GeometryTransformingSerializer
import com.sytenix.internal.io.InstantMillisecondsSerializer
import com.sytenix.internal.io.LoadableImageSerializer
import com.sytenix.internal.jni.CorePortalInfo
import com.sytenix.io.JsonSerializable
import com.sytenix.mapping.Basemap
import com.sytenix.mapping.BasemapTransformingSerializer
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Represents the information about a [Portal].
 */
@Serializable
@ConsistentCopyVisibility
public data class PortalInfo internal constructor(
    @Serializable(with = PortalAccessSerializer::class)
    public val access: PortalAccess = PortalAccess.Public,

    /**
     * True if SSL is required to access the portal.
     */
    @SerialName("allSSL")
    public val requiresSSL: Boolean = false,

    /**
     * Query to generate a list of featured 3D basemap groups, which are used to create the "3D Basemaps" gallery.
     *
     * This includes basemaps that contain only 3D layers and could be used in 3D mode.
     */
    @SerialName("3DBasemapGalleryGroupQuery")
    public val basemap3DGalleryGroupQuery: String? = null,

    /**
     * Query to generate a list of featured 2D and 3D basemap groups.
     */
    public val basemapGalleryGroupQuery: String? = null,

    /**
     * The Bing Maps key.
     */
    @Deprecated("This property is deprecated.")
    public val bingKey: String? = null,

    /**
     * The portal supports searching public content and collaboration groups.
     */
    public val canSearchPublic: Boolean = true,

    /**
     * The portal can be the source of a Bing Maps key used in public apps.
     */
    @Deprecated("This property is deprecated.")
    @SerialName("canShareBingPublic")
    public val canShareBingPublic: Boolean = false,

    /**
     * True if the portal supports sharing to the public.
     */
    public val canSharePublic: Boolean = true,

    /**
     * True if comments are enabled.
     */
    public val commentsEnabled: Boolean = true,

    /**
     * The time when the portal was created.
     */
    @Serializable(with = InstantMillisecondsSerializer::class)
    public val created: Instant? = null,

    /**
     * The portal culture (the language and region identifier). For example, en-US, es-ES, fr-FR.
     */
    public val culture: String? = null,

    /**
     * The custom base domain used to derive URLs for the ArcGIS Portal.
     */
    @SerialName("customBaseUrl")
    public val customBaseDomain: String? = null,

    /**
     * Query to get the 3D basemap marked as the default for the organization.
     */
    public val default3DBasemapQuery: String? = null,

    /**
     * The default basemap to use in Web Map Viewer.
     */
    @Serializable(with = BasemapTransformingSerializer::class)
    public val defaultBasemap: Basemap? = null,

    /**
     * The default extent used in organization web apps if none is set by the portal administrator.
     */
    @Serializable(with = GeometryTransformingSerializer::class)
    public val defaultExtent: Envelope? = null,

    /**
     * A vector basemap that can be used in Web Map Viewer.
     */
    @Serializable(with = BasemapTransformingSerializer::class)
    public val defaultVectorBasemap: Basemap? = null,

    /**
     * The query string to a set of developer basemap groups.
     */
    @SerialName("devBasemapGalleryGroupQuery")
    public val developerBasemapGalleryGroupQuery: String? = null,

    internal val featuredGroups: List<GroupQueryInfo> = emptyList(),

    /**
     * The query string of featured items to display in the portal.
     */
    public val featuredItemsGroupQuery: String? = null,

    /**
     * The helperServices object for this portal.
     */
    public val helperServices: PortalHelperServices? = null,

    /**
     * The number of items to display in the home page's gallery.
     */
    @Deprecated("This property is deprecated.")
    public val homePageFeaturedContentCount: Int = 0,

    /**
     * Query to generate a list of items to display on the home page gallery.
     */
    @Deprecated("This property is deprecated.")
    @SerialName("homePageFeaturedContent")
    public val homePageFeaturedContentGroupQuery: String? = null,

    /**
     * The hostname for the portal.
     */
    @SerialName("portalHostname")
    public val hostname: String? = null,

    /**
     * The 2-letter country code for your current location (based on your IP address) - for example: US, DK, DE, JP
     */
    public val ipCountryCode: String? = null,

    /**
     * True if EUEI is enabled.
     */
    @SerialName("eueiEnabled")
    public val isEueiEnabled: Boolean = false,

    /**
     * True for ArcGIS Enterprise, false for ArcGIS Online.
     */
    public val isPortal: Boolean = false,

    /**
     * True if portal is in read-only mode.
     */
    public val isReadOnly: Boolean = false,

    /**
     * Query to generate a list of groups whose members are used to define the content shown in the Living Atlas.
     */
    public val livingAtlasGroupQuery: String? = null,

    /**
     * The time when the portal was last modified.
     */
    @Serializable(with = InstantMillisecondsSerializer::class)
    public val modified: Instant? = null,

    /**
     * The organization banner image.
     */
    @Serializable(with = LoadableImageSerializer::class)
    public val organizationBanner: LoadableImage? = null,

    /**
     * The organization's description.
     * This is informational text about your organization that will be shown on your organization's home page.
     */
    @SerialName("description")
    public val organizationDescription: String? = null,

    /**
     * The organization identifier.
     */
    @SerialName("id")
    public val organizationId: String? = null,

    /**
     * The full name of the organization as defined in the portal settings.
     */
    @SerialName("name")
    public val organizationName: String? = null,

    /**
     * The portal URL key for referencing your organization.
     */
    @SerialName("subdomain")
    public val organizationSubdomain: String? = null,

    /**
     * Specifies whether the portal is in single tenant or multi tenant mode.
     */
    @Serializable(with = PortalModeSerializer::class)
    public val portalMode: PortalMode = PortalMode.SingleTenant,

    /**
     * The name of your organization's portal. If your organization administrator has not explicitly set a portal name,
     * this will be the same as the value of the [organizationName] property.
     */
    public val portalName: String? = null,

    /**
     * The URI of the portal's image thumbnail used in your portal site (organization or enterprise home page).
     */
    @SerialName("portalThumbnail")
    internal val portalThumbnailUri: String? = null,

    /**
     * The read-only message.
     */
    public val readOnlyMessage: String? = null,

    /**
     * True if the portal should show the home page's description.
     */
    @Deprecated("This property is deprecated.")
    public val showHomePageDescription: Boolean = false,

    /**
     * Query to get the locally available styles.
     */
    public val stylesGroupQuery: String? = null,

    /**
     * Provides various higher-level descriptions of your organization's subscription arrangement,
     * including information about what your organization has committed to in its subscription arrangement.
     */
    public val subscriptionInfo: SubscriptionInfo? = null,

    /**
     * True if the portal supports OAuth
     */
    @SerialName("supportsOAuth")
    public val supportsOauth: Boolean = false,

    /**
     * Query to generate a list of featured symbol groups, which are used to create the browseable symbol galleries.
     */
    public val symbolSetsGroupQuery: String? = null,

    /**
     * The URI of the portal's thumbnail (aka logo or image) used in your portal site (organization or enterprise home page).
     * Use [thumbnail] to get this thumbnail as a [LoadableImage].
     */
    @SerialName("thumbnail")
    internal val thumbnailUri: String? = null,

    @SerialName("user")
    internal val userLoadableData: PortalUserLoadableData? = null,

    /**
     * True if the portal supports 3D basemaps.
     */
    @SerialName("use3dBasemaps")
    public val use3DBasemaps: Boolean = false,

    /**
     * True if the portal should use the default 3D basemap in 3D map views.
     */
    @SerialName("useDefault3dBasemap")
    public val useDefault3DBasemap: Boolean = false,

    /**
     * True if the portal supports vector basemaps.
     */
    public val useVectorBasemaps: Boolean = false,

    /**
     * The portal's server version.
     */
    @SerialName("currentVersion")
    @Serializable(with = PortalVersionTransformingSerializer::class)
    public val version: PortalVersion? = null,

    /**
     * Query to generate a list of featured vector basemap groups, which are used to create the "Vector Basemaps" gallery.
     *
     * This includes basemaps that contain a vector layer as the base.
     */
    public val vectorBasemapGalleryGroupQuery: String? = null
) : JsonSerializable {
    // Kept out of JSON. It stays unset until fromJsonOrNull assigns it, so reading portal or user
    // on an instance built through the constructor throws UninitializedPropertyAccessException.
    @Transient
    private lateinit var _portal: Portal

    // Assigned only in fromJsonOrNull, from the raw JSON text. Instances made by copy() or the
    // constructor leave it unset.
    @Transient
    internal lateinit var corePortalInfo: CorePortalInfo

    /**
     * The [Portal] object from which this PortalInfo was obtained.
     */
    public val portal: Portal
        get() = _portal

    // These caches are @Transient, so they are never encoded and are rebuilt on demand after
    // decoding.
    @Transient
    private var _user: PortalUser? = null

    @Transient
    private var _thumbnail: LoadableImage? = null

    @Transient
    private var _portalThumbnail: LoadableImage? = null

    /**
     * The portal user. If the portal does not have a current user, this will be `null`.
     */
    public val user: PortalUser?
        get() {
            // A null result is not remembered. When the JSON has no "user" object, every read
            // repeats the check and returns null.
            if (_user == null) {
                // This needs _portal, so it only works on instances produced by fromJsonOrNull.
                _user = userLoadableData?.toPortalUser(_portal)
            }
            return _user
        }

    /**
     * The portal's thumbnail (aka logo or image) used in your portal site (organization or enterprise home page).
     */
    public val thumbnail: LoadableImage?
        get() {
            // Same lazy pattern as user. If getThumbnailImage returns null, the next read calls it
            // again.
            if (_thumbnail == null) {
                _thumbnail = getThumbnailImage(thumbnailUri)
            }
            return _thumbnail
        }

    /**
     * The portal's image thumbnail used in your portal site (organization or enterprise home page).
     */
    public val portalThumbnail: LoadableImage?
        get() {
            // Built from the "portalThumbnail" key, which is separate from the "thumbnail" key
            // behind thumbnail.
            if (_portalThumbnail == null) {
                _portalThumbnail = getThumbnailImage(portalThumbnailUri)
            }
            return _portalThumbnail
        }

    // Only the query strings are exposed, in the order they appear in the JSON. The list is empty
    // when "featuredGroups" is absent.
    public val featuredGroupsQueries: List<String>
        get() = featuredGroups.map { it.queryString }

    /**
     * Serializes [PortalInfo] to JSON string.
     */
    override fun toJson(): String {
        // This uses the default Json rather than jsonSerializer. kotlinx omits properties equal to
        // their defaults by default, so for example canSearchPublic = true and requiresSSL = false
        // are not written. The transient fields, including portal and the cached images, never
        // appear in the output.
        return Json.encodeToString(this)
    }

    public companion object {

        /**
         * Portal responses carry many keys this class does not model. Ignoring them lets decoding
         * succeed, and any key not present falls back to its constructor default.
         */
        private val jsonSerializer = Json {
            ignoreUnknownKeys = true
        }

        /**
         * Deserialize [PortalInfo] from JSON string.
         */
        public fun fromJsonOrNull(json: String, portal: Portal): PortalInfo {
            // Malformed JSON, or a value of the wrong type for a declared key, raises the
            // exception thrown by decodeFromString. In that case neither _portal nor
            // corePortalInfo is set.
            return jsonSerializer.decodeFromString<PortalInfo>(json).also {
                it._portal = portal
                // This is given the original JSON string, not a re-encoding of this object, so
                // keys the Kotlin model ignored or dropped as defaults still reach it.
                it.corePortalInfo = CorePortalInfo(json)
            }
        }
    }
}

/**
 * Gets the thumbnail image.
 *
 * @param thumbnailFilename File name of a portal thumbnail.
 */
@Suppress("UNUSED")
public fun PortalInfo.getThumbnailImage(thumbnailFilename: String?): LoadableImage? =
    if(thumbnailFilename != null){
        // The file name is appended as given, with no escaping.
        val thumbnailUrl = (portal.url + "/sharing/rest/portals/self/resources/" + thumbnailFilename)
        LoadableImage(thumbnailUrl)
    } else {
        // With no file name, no image is built.
        null
    }
