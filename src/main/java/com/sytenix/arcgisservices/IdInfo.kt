package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreIdInfo

/**
 * The id and name of a layer or table of a service.
 */
public sealed class IdInfo(internal val coreIdInfo: CoreIdInfo)
