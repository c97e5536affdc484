package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelTextLayout

/**
 * Specifies the style and behavior of the rendered text glyphs when labels are associated to a
 * linear feature geometry.
 */
public sealed class LabelTextLayout(internal val coreLabelTextLayout: CoreLabelTextLayout) {

    /**
     * The label presentation mode is based on the type of connected feature,
     * linear or polygonal. For a polygon feature, the labels will be parallel to the
     * orientation defined by the [LabelTextOrientation].
     * For a line feature, the labels will be rendered perpendicular or straight based
     * on the characteristics of the line and the font size of the label.
     */
    public object Automatic : LabelTextLayout(CoreLabelTextLayout.AUTOMATIC)

    /**
     * Each label will be presented horizontally.
     */
    public object Horizontal : LabelTextLayout(CoreLabelTextLayout.HORIZONTAL)

    /**
     * Each glyph will be presented oriented to a line segment while maintaining a
     * like baseline.
     */
    public object Perpendicular : LabelTextLayout(CoreLabelTextLayout.PERPENDICULAR)

    /**
     * Each glyph will be presented oriented to a line segment.
     */
    public object Straight : LabelTextLayout(CoreLabelTextLayout.STRAIGHT)

    /**
     * Label glyphs are laid out with the same rotation as that of the underlying line feature.
     *
     * When this text layout style is used, the label's geometry (bounding box) orientation is parallel to the line feature.
     * The labels will be oriented to best suit the angle of the segment of the feature that the label refers to.
     */
    public object FollowFeature : LabelTextLayout(CoreLabelTextLayout.FOLLOWFEATURE)

    /**
     * This reverses the constructor argument: each core value returns the one public object built
     * with it, so identity comparison holds.
     */
    internal object Factory {
        /**
         * The result is never null. Any unmapped core value throws IllegalArgumentException, so
         * adding a layout needs both a new object and a branch here.
         */
        fun convertToPublic(coreLabelTextLayout: CoreLabelTextLayout): LabelTextLayout? {
            return when (coreLabelTextLayout) {
                CoreLabelTextLayout.AUTOMATIC -> Automatic
                CoreLabelTextLayout.HORIZONTAL -> Horizontal
                CoreLabelTextLayout.PERPENDICULAR -> Perpendicular
                CoreLabelTextLayout.STRAIGHT -> Straight
                // FOLLOWFEATURE has no separator in its core name but maps to FollowFeature.
                CoreLabelTextLayout.FOLLOWFEATURE -> FollowFeature
                else -> throw IllegalArgumentException("Could not convert internal CoreLabelTextLayout enum value to public type.")
            }
        }
    }
}
