package com.sytenix.analysis

import com.sytenix.internal.jni.CoreAnalysis

/**
 * An analysis shown in a scene view, such as a line of sight or a distance measurement.
 */
public sealed class Analysis(internal val coreAnalysis: CoreAnalysis)
