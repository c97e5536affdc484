package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreSublayerSource

/**
 * Abstract base class for all sublayer sources.
 */
public sealed class SublayerSource(
    internal val coreSublayerSource: CoreSublayerSource
) {

    /**
     * The type of this sublayer source.
     */
    internal val objectType: SublayerSourceType
        get() = SublayerSourceType.Factory.convertToPublic(coreSublayerSource.objectType)

    /**
     * The mapping from core source to public subclass is done in SublayerSourceFactory.
     */
    public object Factory : SublayerSourceFactory()
}
