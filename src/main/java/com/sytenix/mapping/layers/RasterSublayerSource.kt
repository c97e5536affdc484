package com.sytenix.mapping.layers

import com.sytenix.data.Field
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreRasterSublayerSource
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Describes a raster source associated with a sublayer, identified by a workspace ID
 * and a data source name.
 *
 * @param coreRasterSublayerSource the wrapped core implementation
 */
public class RasterSublayerSource(
    internal val coreRasterSublayerSource: CoreRasterSublayerSource
) : SublayerSource(coreRasterSublayerSource) {

    /**
     * Creates a RasterSublayerSource.
     *
     * @param workspaceId The source's workspace ID.
     * @param dataSourceName The source's name.
     */
    public constructor(workspaceId: String, dataSourceName: String) : this(
        CoreRasterSublayerSource(workspaceId, dataSourceName)
    )

    /**
     * The source's name.
     */
    public val dataSourceName: String
        get() = coreRasterSublayerSource.dataSourceName

    /**
     * Null until the first read of fields.
     */
    private var _fields: MutableListImpl<Field>? = null
    /**
     * The source's fields.
     */
    internal val fields: List<Field>
        get() = _fields ?: coreRasterSublayerSource.fields.convertToPublic<Field>().also {
            // The converted list is cached, so repeated reads return the same list instead of
            // converting the core fields again.
            _fields = it
        }

    /**
     * The source's workspace ID.
     */
    public val workspaceId: String
        get() = coreRasterSublayerSource.workspaceId

    /**
     * Wraps a core sublayer source by calling the primary constructor.
     */
    public object Factory :
        WrappingFactory<CoreRasterSublayerSource, RasterSublayerSource>(::RasterSublayerSource)
}
