package com.sytenix.hydrography

import com.sytenix.internal.jni.CoreENCFeature

/**
 * A feature of an ENC cell.
 */
public class EncFeature internal constructor(internal val coreEncFeature: CoreENCFeature)
