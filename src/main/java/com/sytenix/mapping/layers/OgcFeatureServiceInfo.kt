package com.sytenix.mapping.layers

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreOGCFeatureServiceInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Provides metadata information for an OGC API - Features service.
 */
public class OgcFeatureServiceInfo(
    internal val coreOgcFeatureServiceInfo: CoreOGCFeatureServiceInfo
) {

    /**
     * The service description.
     */
    public val description: String
        get() = coreOgcFeatureServiceInfo.description

    /**
     * The list of [OgcFeatureCollectionInfo]s available in the service.
     */
    public val featureCollectionInfos: List<OgcFeatureCollectionInfo>
        get() = coreOgcFeatureServiceInfo.featureCollectionInfos.convertToPublic()

    /**
     * The service title.
     */
    public val title: String
        get() = coreOgcFeatureServiceInfo.title


    /**
     * This factory builds wrappers through the public constructor.
     */
    internal object Factory :
        WrappingFactory<CoreOGCFeatureServiceInfo, OgcFeatureServiceInfo>(::OgcFeatureServiceInfo)
}
