package com.sytenix.portal

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithData
import com.sytenix.io.JsonSerializable
import kotlinx.serialization.json.Json

/**
 * A group of a portal: a set of users who share items.
 */
public class PortalGroup internal constructor(
    public val portal: Portal,
    public val id: String,
    private val loadableData: LoadableImplWithData<PortalGroupLoadableData>
) : JsonSerializable, Loadable by loadableData {

    /**
     * Returns an empty string when the group data is not loaded.
     */
    public override fun toJson(): String = loadableData.getOrNull()?.toJson() ?: ""

    public companion object {
        /**
         * The decoder shared by all groups for portal responses; extra response fields are ignored.
         */
        internal val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }
}

/**
 * Creates the group of these data on [portal]; a later load fetches the group again.
 */
internal fun PortalGroupLoadableData.toPortalGroup(portal: Portal): PortalGroup =
    PortalGroup(portal, id, LoadableImplWithData.createWithPortalGroupLoadableData(this, portal))
