package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelRemoveDuplicatesStrategy

/**
 * Defines the options for removing duplicate labels.
 */
public sealed class LabelRemoveDuplicatesStrategy private constructor(
    internal val coreLabelRemoveDuplicatesStrategy: CoreLabelRemoveDuplicatesStrategy,
) {

    /**
     * Will automatically select between Feature Type, Label Class and None.
     */
    public object Automatic : LabelRemoveDuplicatesStrategy(CoreLabelRemoveDuplicatesStrategy.AUTOMATIC)

    /**
     * Will remove features from the map if they contain identical labels
     * and belong to the same feature type.
     */
    public object FeatureType : LabelRemoveDuplicatesStrategy(CoreLabelRemoveDuplicatesStrategy.FEATURETYPE)

    /**
     * Will remove features from the map if they contain identical labels and
     * belong to the same layer, regardless of which subtype of the layer
     * features belong to.
     * Will not allow any features with identical text from the same layer.
     */
    public object LabelClass : LabelRemoveDuplicatesStrategy(CoreLabelRemoveDuplicatesStrategy.LABELCLASS)

    /**
     * Will remove features from the map if they contain identical
     * labels regardless of which layer they belong to. Will not
     * allow any features with identical text from the map layer.
     */
    public object All : LabelRemoveDuplicatesStrategy(CoreLabelRemoveDuplicatesStrategy.ALL)

    /**
     * Duplicate labels will be kept.
     */
    public object None : LabelRemoveDuplicatesStrategy(CoreLabelRemoveDuplicatesStrategy.NONE)

    /**
     * A singleton factory that creates a public LabelRemoveDuplicatesStrategy from the corresponding internal [CoreLabelRemoveDuplicatesStrategy].
     */
    public object Factory {

        /**
         * Maps core values to the shared singletons one to one. A core value with no branch goes
         * to else and throws IllegalArgumentException instead of returning a default, so a new
         * core value needs a matching object and branch here.
         */
        public fun convertToPublic(coreLabelRemoveDuplicatesStrategy: CoreLabelRemoveDuplicatesStrategy): LabelRemoveDuplicatesStrategy =
            when (coreLabelRemoveDuplicatesStrategy) {
                // Each branch returns the existing object, so callers can compare results by
                // identity. That object holds the same core value matched here, so converting back
                // gives it unchanged.
                CoreLabelRemoveDuplicatesStrategy.AUTOMATIC -> Automatic
                CoreLabelRemoveDuplicatesStrategy.FEATURETYPE -> FeatureType
                CoreLabelRemoveDuplicatesStrategy.LABELCLASS -> LabelClass
                CoreLabelRemoveDuplicatesStrategy.ALL -> All
                CoreLabelRemoveDuplicatesStrategy.NONE -> None
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelRemoveDuplicatesStrategy enum value to public type.")
            }
    }
}
