package com.sytenix.tasks.exportvectortiles

import com.sytenix.internal.jni.CoreEsriVectorTilesDownloadOption

/**
 * Specifies what location to use when downloading the resources required to render the downloaded vector tiles.
 */
public sealed class EsriVectorTilesDownloadOption(
    @get:JvmSynthetic internal val coreEsriVectorTilesDownloadOption: CoreEsriVectorTilesDownloadOption
) {

    /**
     * Use the original ArcGIS Server URL for downloading the resources required to render the vector tiles.
     */
    public object UseOriginalService : EsriVectorTilesDownloadOption(CoreEsriVectorTilesDownloadOption.USEORIGINALSERVICE)

    /**
     * Use a reduced service for downloading the resources required to render the vector tiles.
     */
    public object UseReducedFontsService : EsriVectorTilesDownloadOption(CoreEsriVectorTilesDownloadOption.USEREDUCEDFONTSSERVICE)

    /**
     * Wrapping factory object for the [EsriVectorTilesDownloadOption] class.
     **/
    public object Factory {
        /**
         * Each core option maps to its singleton counterpart, and that object's
         * coreEsriVectorTilesDownloadOption holds the same core value, so converting back and
         * forth loses nothing. Other core values throw IllegalArgumentException.
         */
        public fun convertToPublic(coreEsriVectorTilesDownloadOption: CoreEsriVectorTilesDownloadOption): EsriVectorTilesDownloadOption =
            when (coreEsriVectorTilesDownloadOption) {
                CoreEsriVectorTilesDownloadOption.USEORIGINALSERVICE -> UseOriginalService
                CoreEsriVectorTilesDownloadOption.USEREDUCEDFONTSSERVICE -> UseReducedFontsService
                else -> throw IllegalArgumentException("Could not convert internal CoreEsriVectorTilesDownloadOption enum value to public type.")
            }
    }
}
