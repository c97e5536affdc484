package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreOfflineMapParametersType

/** Represents the type of items an OfflineMapParametersKey represents as a part of the offline map parameters.
 */
public sealed class OfflineMapParametersType(
    internal val coreOfflineMapParametersType: CoreOfflineMapParametersType
) {

    /**
     * Parameters for generating a geodatabase.
     */
    public object GenerateGeodatabase : OfflineMapParametersType(
        CoreOfflineMapParametersType.GENERATEGEODATABASE
    )

    /**
     * Parameters for exporting vector tiles.
     */
    public object ExportVectorTiles : OfflineMapParametersType(
        CoreOfflineMapParametersType.EXPORTVECTORTILES
    )

    /**
     * Parameters for exporting a tile cache.
     */
    public object ExportTileCache : OfflineMapParametersType(
        CoreOfflineMapParametersType.EXPORTTILECACHE
    )

    /** Unknown type.
     */
    public object Unknown :
        OfflineMapParametersType(CoreOfflineMapParametersType.UNKNOWN)

    /**
     * Each core value maps to one singleton, so callers can compare types with == or with when.
     */
    internal object Factory {

        /**
         * Converts a [CoreOfflineMapParametersType] to [OfflineMapParametersType].
         */
        fun convertToPublic(coreOfflineMapParametersType: CoreOfflineMapParametersType): OfflineMapParametersType {
            return when (coreOfflineMapParametersType) {
                CoreOfflineMapParametersType.GENERATEGEODATABASE -> GenerateGeodatabase
                CoreOfflineMapParametersType.EXPORTVECTORTILES -> ExportVectorTiles
                CoreOfflineMapParametersType.EXPORTTILECACHE -> ExportTileCache
                CoreOfflineMapParametersType.UNKNOWN -> Unknown
                else -> throw IllegalArgumentException("Could not convert internal CoreOfflineMapParametersType enum value to public type.")
            }
        }
    }
}
