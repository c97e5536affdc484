package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CoreColorRamp
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A color ramp with a specified type and size.
 */
public class ColorRamp internal constructor(
    internal val coreColorRamp: CoreColorRamp
) {
    /**
     * Builds a ramp from a preset type and size through the core object, then wraps it with
     * Factory.
     */
    public companion object {
        /**
         * Creates a new color ramp object.
         *
         * @param type the [PresetColorRampType] of type of ramp.
         * @param size the size of the color ramp.
         */
        public fun create(type: PresetColorRampType, size: Long): ColorRamp? {
            // There is no !! here, so a null from the conversion reaches the caller, unlike
            // Colormap.create.
            return Factory.convertToPublic(
                CoreColorRamp.createWithPresetColorRampTypeAndSize(
                    type.corePresetColorRampType,
                    size
                )
            )
        }
    }

    /**
     * The factory to create a [ColorRamp] object from a [CoreColorRamp] object.
     */
    public object Factory : WrappingFactory<CoreColorRamp, ColorRamp>(
        ::ColorRamp
    )
}
