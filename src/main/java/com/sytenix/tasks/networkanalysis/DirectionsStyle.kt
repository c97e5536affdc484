package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreDirectionsStyle

/**
 * The style of the directions a route solve returns.
 */
public sealed class DirectionsStyle(internal val coreDirectionsStyle: CoreDirectionsStyle) {

    /** Directions for walking on a campus, across building levels. */
    public object Campus : DirectionsStyle(CoreDirectionsStyle.CAMPUS)

    internal object Factory {
        fun convertToPublic(coreDirectionsStyle: CoreDirectionsStyle) = when (coreDirectionsStyle) {
            CoreDirectionsStyle.CAMPUS -> Campus
        }
    }
}
