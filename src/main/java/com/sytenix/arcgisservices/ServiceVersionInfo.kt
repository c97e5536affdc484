package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreServiceVersionInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The information about a version of a branch versioned service.
 */
public class ServiceVersionInfo internal constructor(internal val coreServiceVersionInfo: CoreServiceVersionInfo) {

    internal object Factory : WrappingFactory<CoreServiceVersionInfo, ServiceVersionInfo>(::ServiceVersionInfo)
}
