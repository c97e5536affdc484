package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreFeatureRenderingMode

/** Determines how the feature layer will get feature data for display.
 */
public sealed class FeatureRenderingMode private constructor(
    internal val coreFeatureRenderingMode: CoreFeatureRenderingMode
) {

    /**
     * In Automatic mode the mapview will determine the best feature rendering mode to use.
     */
    public object Automatic : FeatureRenderingMode(CoreFeatureRenderingMode.AUTOMATIC)

    /**
     * In Static mode any feature data referenced from the feature table is always drawn on the mapview.
     */
    public object Static : FeatureRenderingMode(CoreFeatureRenderingMode.STATIC)

    /**
     * In Dynamic mode, only feature data inside the current mapview extent is drawn on the mapview.
     */
    public object Dynamic : FeatureRenderingMode(CoreFeatureRenderingMode.DYNAMIC)

    /**
     * @suppress
     */
    public object Factory {
        /**
         * @suppress
         */
        public fun convertToPublic(coreFeatureRenderingMode: CoreFeatureRenderingMode): FeatureRenderingMode = when(coreFeatureRenderingMode) {
            // Each core value maps to a singleton object, so results can be compared by identity.
            CoreFeatureRenderingMode.AUTOMATIC -> Automatic
            CoreFeatureRenderingMode.STATIC -> Static
            // Core values not listed here throw IllegalArgumentException rather than falling back
            // to Automatic. Adding a core mode needs a new object and a branch.
            CoreFeatureRenderingMode.DYNAMIC -> Dynamic
            else -> throw IllegalArgumentException("Could not convert internal CoreFeatureRenderingMode enum value to public type.")
        }
    }
}
