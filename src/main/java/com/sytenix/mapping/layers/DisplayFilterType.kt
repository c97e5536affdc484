package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreDisplayFilterType

/**
 * The type of display filter.
 * @see [DisplayFilter]
 */
public sealed class DisplayFilterType(
    internal val coreDisplayFilterType: CoreDisplayFilterType
) {

    /**
     * A display filter.
     */
    public object DisplayFilter :
        DisplayFilterType(CoreDisplayFilterType.DISPLAYFILTER)

    /**
     * A scale range display filter.
     */
    public object ScaleRangeDisplayFilter :
        DisplayFilterType(CoreDisplayFilterType.SCALERANGEDISPLAYFILTER)

    /**
     * An unknown display filter type.
     */
    public object Unknown :
        DisplayFilterType(CoreDisplayFilterType.UNKNOWN)

    /**
     * An object that can
     * [convertToPublic][DisplayFilterType.Factory.convertToPublic]
     * between [DisplayFilterType] and the internal NativeSDK type.
     */
    public object Factory {

        /**
         * Using this [DisplayFilterType.Factory] makes it possible to convert from
         * [CoreDisplayFilterType] to [DisplayFilterType].
         */
        public fun convertToPublic(coreDisplayFilterType: CoreDisplayFilterType): DisplayFilterType {
            // Only the three listed core values are mapped. Core UNKNOWN becomes Unknown, and any
            // other core value throws IllegalArgumentException. Each result is a singleton object,
            // so results can be compared by identity.
            return when (coreDisplayFilterType) {
                CoreDisplayFilterType.UNKNOWN ->
                    Unknown
                CoreDisplayFilterType.DISPLAYFILTER ->
                    DisplayFilter
                // The object names DisplayFilter and ScaleRangeDisplayFilter match the filter
                // classes in this package. Inside this sealed class they refer to these type
                // objects.
                CoreDisplayFilterType.SCALERANGEDISPLAYFILTER ->
                    ScaleRangeDisplayFilter
                else -> throw IllegalArgumentException(
                    "Could not convert internal CoreDisplayFilterType enum value to public type."
                )
            }
        }
    }
}
