/*
 * Maps the single named scene symbol anchor position, Bottom, to its core constant and back.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSceneSymbolAnchorPosition

/**
 * The SceneSymbolAnchorPosition values that the SDK code names; each wraps its core value.
 */
public sealed class SceneSymbolAnchorPosition(internal val coreSceneSymbolAnchorPosition: CoreSceneSymbolAnchorPosition) {

    /**
     * The only public value; its coreSceneSymbolAnchorPosition is BOTTOM.
     */
    public object Bottom : SceneSymbolAnchorPosition(CoreSceneSymbolAnchorPosition.BOTTOM)

    internal object Factory {
        /**
         * Returns Bottom for BOTTOM, and every other core value throws IllegalArgumentException. A
         * new position needs both an object and a branch here.
         */
        fun convertToPublic(coreSceneSymbolAnchorPosition: CoreSceneSymbolAnchorPosition): SceneSymbolAnchorPosition = when (coreSceneSymbolAnchorPosition) {
            CoreSceneSymbolAnchorPosition.BOTTOM -> Bottom
            else -> throw IllegalArgumentException("Could not convert internal CoreSceneSymbolAnchorPosition enum value to public type.")
        }
    }
}
