package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreDisplayFilterDefinitionType

/**
 * The type of display filter definition.
 * @see [DisplayFilterDefinition]
 */
public sealed class DisplayFilterDefinitionType(
    internal val coreDisplayFilterDefinitionType: CoreDisplayFilterDefinitionType
) {

    /**
     * A display filter definition whose active filters are managed manually.
     */
    public object ManualDisplayFilterDefinition :
        DisplayFilterDefinitionType(CoreDisplayFilterDefinitionType.MANUALDISPLAYFILTERDEFINITION)

    /**
     * A display filter definition whose [DisplayFilter]s are activated based on scale.
     */
    public object ScaleDisplayFilterDefinition :
        DisplayFilterDefinitionType(CoreDisplayFilterDefinitionType.SCALEDISPLAYFILTERDEFINITION)

    /**
     * An unknown display filter definition type.
     */
    public object Unknown :
        DisplayFilterDefinitionType(CoreDisplayFilterDefinitionType.UNKNOWN)

    /**
     * An object that can
     * [convertToPublic][DisplayFilterDefinitionType.Factory.convertToPublic]
     * between [DisplayFilterDefinitionType] and the internal NativeSDK type.
     */
    public object Factory {

        /**
         * Using this [DisplayFilterDefinitionType.Factory] makes it possible to convert from
         * [CoreDisplayFilterDefinitionType] to [DisplayFilterDefinitionType].
         */
        public fun convertToPublic(coreDisplayFilterDefinitionType: CoreDisplayFilterDefinitionType): DisplayFilterDefinitionType {
            // Only the three listed core values are mapped. Core UNKNOWN becomes Unknown, but any
            // other unlisted core value throws IllegalArgumentException instead of falling back to
            // Unknown. A new core type therefore needs its own branch here.
            return when (coreDisplayFilterDefinitionType) {
                CoreDisplayFilterDefinitionType.UNKNOWN ->
                    Unknown
                // Each branch returns a singleton object, so callers can compare results by
                // identity or match them in a when expression.
                CoreDisplayFilterDefinitionType.MANUALDISPLAYFILTERDEFINITION ->
                    ManualDisplayFilterDefinition
                CoreDisplayFilterDefinitionType.SCALEDISPLAYFILTERDEFINITION ->
                    ScaleDisplayFilterDefinition
                else -> throw IllegalArgumentException(
                    "Could not convert internal CoreDisplayFilterDefinitionType enum value to public type."
                )
            }
        }
    }
}
