/*
 * Maps three core authentication modes to singleton objects. Each object keeps its core value for
 * passing back to the core, and Factory converts core values into these objects.
 */
package com.sytenix.mapping

import com.sytenix.internal.jni.CoreArcGISAuthenticationMode

/**
 * The ArcGISAuthenticationMode values that the SDK code names; each wraps its core value.
 */
public sealed class ArcGISAuthenticationMode(internal val coreArcGISAuthenticationMode: CoreArcGISAuthenticationMode) {

    public object Allowed : ArcGISAuthenticationMode(CoreArcGISAuthenticationMode.ALLOWED)

    public object ConditionallyAllowed : ArcGISAuthenticationMode(CoreArcGISAuthenticationMode.CONDITIONALLYALLOWED)

    public object Required : ArcGISAuthenticationMode(CoreArcGISAuthenticationMode.REQUIRED)

    internal object Factory {
        /**
         * Each core value maps to the same singleton every time. A core value with no matching
         * object falls to else and throws IllegalArgumentException.
         */
        fun convertToPublic(coreArcGISAuthenticationMode: CoreArcGISAuthenticationMode): ArcGISAuthenticationMode = when (coreArcGISAuthenticationMode) {
            CoreArcGISAuthenticationMode.ALLOWED -> Allowed
            CoreArcGISAuthenticationMode.CONDITIONALLYALLOWED -> ConditionallyAllowed
            CoreArcGISAuthenticationMode.REQUIRED -> Required
            else -> throw IllegalArgumentException("Could not convert internal CoreArcGISAuthenticationMode enum value to public type.")
        }
    }
}
