package com.sytenix.tasks.networkanalysis

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.internal.jni.CoreClosestFacilityTask

/**
 * A task that finds the closest facilities to incidents on a network.
 */
public class ClosestFacilityTask internal constructor(
    internal val coreClosestFacilityTask: CoreClosestFacilityTask
) : ApiKeyResource by ApiKeyResourceImpl(coreClosestFacilityTask)
