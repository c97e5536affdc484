package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CorePixelType

/**
 * The pixel type used to represent each cell in a raster band. Each pixel type has a corresponding value range.
 */
public sealed class PixelType(
    internal val corePixelType: CorePixelType
) {

    /**
     * An unknown or unrecognized pixel type.
     */
    public object Unknown : PixelType(CorePixelType.UNKNOWN)

    /**
     * PixelType ranging from 0 to 1.
     */
    public object UInt1 : PixelType(CorePixelType.UINT1)

    /**
     * PixelType ranging from 0 to 3.
     */
    public object UInt2 : PixelType(CorePixelType.UINT2)

    /**
     * PixelType ranging from 0 to 15.
     */
    public object UInt4 : PixelType(CorePixelType.UINT4)

    /**
     * PixelType ranging from 0 to 2^8-1.
     */
    public object UInt8 : PixelType(CorePixelType.UINT8)

    /**
     * PixelType ranging from -128 to 2^7-1.
     */
    public object Int8 : PixelType(CorePixelType.INT8)

    /**
     * PixelType ranging from 0 to 2^16-1.
     */
    public object UInt16 : PixelType(CorePixelType.UINT16)

    /**
     * PixelType ranging from -32768 to 2^15-1.
     */
    public object Int16 : PixelType(CorePixelType.INT16)

    /**
     * PixelType ranging from 0 to 2^32-1.
     */
    public object UInt32 : PixelType(CorePixelType.UINT32)

    /**
     * PixelType ranging from -2^31 to 2^31-1.
     */
    public object Int32 : PixelType(CorePixelType.INT32)

    /**
     * PixelType ranging from -3.4028235e+38 to 3.4028235e+38.
     */
    public object Float32 : PixelType(CorePixelType.FLOAT32)

    /**
     * PixelType ranging from -1.7976931348623157e+308 to 1.7976931348623157e+308.
     */
    public object Float64 : PixelType(CorePixelType.FLOAT64)

    /**
     * Maps each core constant to its singleton object, so results of the same pixel type compare
     * equal by identity.
     */
    internal object Factory {
        /**
         * Any core value not listed throws IllegalArgumentException. A constant added to
         * CorePixelType needs a branch here, or converting it will fail.
         */
        fun convertToPublic(corePixelType: CorePixelType): PixelType =
            when (corePixelType) {
                // UNKNOWN maps to the public Unknown object instead of throwing, unlike the
                // relationship cardinality and role conversions.
                CorePixelType.UNKNOWN -> Unknown
                CorePixelType.UINT1 -> UInt1
                CorePixelType.UINT2 -> UInt2
                CorePixelType.UINT4 -> UInt4
                CorePixelType.UINT8 -> UInt8
                CorePixelType.INT8 -> Int8
                CorePixelType.UINT16 -> UInt16
                CorePixelType.INT16 -> Int16
                CorePixelType.UINT32 -> UInt32
                CorePixelType.INT32 -> Int32
                CorePixelType.FLOAT32 -> Float32
                CorePixelType.FLOAT64 -> Float64
                else -> throw IllegalArgumentException("Could not convert internal CorePixelType enum value to public type.")
            }
    }

}
