/*
 * Maps core Arcade return types to public singletons; only AUTOMATIC has a public value, and the
 * factory converts back from the core enum.
 */
package com.sytenix.arcade

import com.sytenix.internal.jni.CoreArcadeExpressionReturnType

/**
 * The type of value an Arcade expression returns.
 */
public sealed class ArcadeExpressionReturnType private constructor(internal val coreArcadeExpressionReturnType: CoreArcadeExpressionReturnType) {
    /**
     * A singleton, so converting AUTOMATIC twice gives the same instance.
     */
    public object Automatic : ArcadeExpressionReturnType(CoreArcadeExpressionReturnType.AUTOMATIC)

    internal object Factory {
        /**
         * Any core value other than AUTOMATIC is refused with IllegalArgumentException.
         */
        fun convertToPublic(coreArcadeExpressionReturnType: CoreArcadeExpressionReturnType): ArcadeExpressionReturnType = when (coreArcadeExpressionReturnType) {
            CoreArcadeExpressionReturnType.AUTOMATIC -> Automatic
            else -> throw IllegalArgumentException("Could not convert internal CoreArcadeExpressionReturnType enum value to public type.")
        }
    }
}
