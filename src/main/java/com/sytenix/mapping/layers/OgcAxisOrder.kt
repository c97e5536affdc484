package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreOGCAxisOrder

/**
 * An enumeration of possible axis orders for requesting the OGC layer.
 */

public sealed class OgcAxisOrder private constructor(internal val coreOgcAxisOrder: CoreOGCAxisOrder){
     /**
     * The longitude axis followed by the latitude axis.
     */
        public object Auto : OgcAxisOrder(coreOgcAxisOrder = CoreOGCAxisOrder.AUTO)
   /**
     * Swap the coordinate order of specified geometry data.
     */
    public object Swap : OgcAxisOrder(coreOgcAxisOrder = CoreOGCAxisOrder.SWAP)
    /**
     * Keep the original coordinate order of specified geometry data.
     */
    public object NoSwap : OgcAxisOrder(coreOgcAxisOrder = CoreOGCAxisOrder.NOSWAP)

    /**
     * Factory object.
     */
    internal object Factory {
        /**
         *  Create a [OgcAxisOrder] object from a [CoreOGCAxisOrder].
         */
        fun convertToPublic(coreOgcAxisOrder: CoreOGCAxisOrder) = when (coreOgcAxisOrder) {
            // There is no Unknown object here. Only AUTO, SWAP and NOSWAP convert, and any other
            // core value throws IllegalArgumentException. Each maps to the object built with the
            // same core value, so the conversion round-trips.
            CoreOGCAxisOrder.AUTO -> Auto
            CoreOGCAxisOrder.SWAP -> Swap
            CoreOGCAxisOrder.NOSWAP -> NoSwap
            else -> throw IllegalArgumentException("Could not convert internal CoreOGCAxisOrder enum value to public type.")
        }
    }
}
