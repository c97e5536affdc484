/*
 * Maps the core media categories to public singletons in both directions: each subclass object
 * carries its core enum value, which setters read directly, while Factory.convertToPublic picks
 * the matching object for a value coming from the core. Since each category is a single object,
 * converted results can be compared by identity or matched in a when.
 */
package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupMediaType

/**
 * Defines the media categories.
 */
public sealed class PopupMediaType(internal val corePopupMediaType: CorePopupMediaType) {
    /**
     * BarChart
     */
    public object BarChart : PopupMediaType(CorePopupMediaType.BARCHART)

    /**
     * ColumnChart
     */
    public object ColumnChart : PopupMediaType(CorePopupMediaType.COLUMNCHART)

    /**
     * Image
     */
    public object Image : PopupMediaType(CorePopupMediaType.IMAGE)

    /**
     * LineChart
     */
    public object LineChart : PopupMediaType(CorePopupMediaType.LINECHART)

    /**
     * PieChart
     */
    public object PieChart : PopupMediaType(CorePopupMediaType.PIECHART)

    /**
     * Unknown
     */
    public object Unknown : PopupMediaType(CorePopupMediaType.UNKNOWN)

    internal object Factory {
        fun convertToPublic(corePopupMediaType: CorePopupMediaType): PopupMediaType {
            // Any core value not listed below throws IllegalArgumentException, so adding a core
            // category needs both a new object above and a new branch here.
            return when (corePopupMediaType) {
                CorePopupMediaType.BARCHART -> BarChart
                CorePopupMediaType.COLUMNCHART -> ColumnChart
                CorePopupMediaType.IMAGE -> Image
                CorePopupMediaType.LINECHART -> LineChart
                CorePopupMediaType.PIECHART -> PieChart
                CorePopupMediaType.UNKNOWN -> Unknown
                else -> throw IllegalArgumentException(
                    "Could not convert internal CorePopupMediaType enum value to public type."
                )
            }
        }
    }
}
