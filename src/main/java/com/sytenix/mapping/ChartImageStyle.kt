package com.sytenix.mapping

import com.sytenix.internal.jni.CoreChartImageStyle

/**
 * Sealed, with exactly one object for each known core value, so a when over styles can be
 * exhaustive.
 */
public sealed class ChartImageStyle(internal val coreChartImageStyle: CoreChartImageStyle) {
    public object Factory {
        /**
         * Each core value maps to a single shared object, so results can be compared by identity.
         */
        public fun convertToPublic(coreChartImageStyle: CoreChartImageStyle): ChartImageStyle {
            return when (coreChartImageStyle) {
                CoreChartImageStyle.NEUTRAL -> Neutral
                CoreChartImageStyle.LIGHT -> Light
                CoreChartImageStyle.DARK -> Dark
                else -> throw IllegalArgumentException("Could not convert internal CoreChartImageStyle enum value to public type.")
            }
        }
    }

    /**
     * Image is displayed with a neutral background for use on a light or dark basemap.
     * Only the foreground chart content is drawn.
     */
    public object Neutral : ChartImageStyle(CoreChartImageStyle.NEUTRAL)

    /**
     * Image has a transparent background and chart content.
     *
     */
    public object Light : ChartImageStyle(CoreChartImageStyle.LIGHT)

    /**
     * Image is displayed with a dark background.
     */
    public object Dark : ChartImageStyle(CoreChartImageStyle.DARK)
}
