package com.sytenix.tasks.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityNetworkValidationJob
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A job that validates the network topology of a utility network.
 */
public class UtilityNetworkValidationJob internal constructor(internal val coreUtilityNetworkValidationJob: CoreUtilityNetworkValidationJob) {

    internal object Factory : WrappingFactory<CoreUtilityNetworkValidationJob, UtilityNetworkValidationJob>(::UtilityNetworkValidationJob)
}
