package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreAnalysisOverlay

/**
 * An overlay of a [SceneView] that shows analyses.
 */
public class AnalysisOverlay internal constructor(
  internal val coreAnalysisOverlay: CoreAnalysisOverlay
)
