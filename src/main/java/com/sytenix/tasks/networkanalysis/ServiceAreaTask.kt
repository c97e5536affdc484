package com.sytenix.tasks.networkanalysis

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.internal.jni.CoreServiceAreaTask

/**
 * A task that computes the areas reachable from facilities on a network.
 */
public class ServiceAreaTask internal constructor(
    internal val coreServiceAreaTask: CoreServiceAreaTask
) : ApiKeyResource by ApiKeyResourceImpl(coreServiceAreaTask)
