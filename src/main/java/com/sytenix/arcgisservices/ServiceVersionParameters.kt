package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreServiceVersionParameters

/**
 * The parameters of a new version of a branch versioned service.
 */
public class ServiceVersionParameters internal constructor(internal val coreServiceVersionParameters: CoreServiceVersionParameters) {
}
