package com.sytenix.mapping

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.internal.jni.CoreBasemapStylesService

/**
 * The service that lists the basemap styles.
 */
public class BasemapStylesService internal constructor(
    internal val coreBasemapStylesService: CoreBasemapStylesService
) : ApiKeyResource by ApiKeyResourceImpl(coreBasemapStylesService)
