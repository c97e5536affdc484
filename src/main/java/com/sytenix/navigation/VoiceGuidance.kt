package com.sytenix.navigation

import com.sytenix.internal.jni.CoreVoiceGuidance
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A spoken instruction that a [RouteTracker] produced for its route.
 */
public class VoiceGuidance private constructor(internal val coreVoiceGuidance: CoreVoiceGuidance) {

    internal object Factory : WrappingFactory<CoreVoiceGuidance, VoiceGuidance>(::VoiceGuidance)
}
