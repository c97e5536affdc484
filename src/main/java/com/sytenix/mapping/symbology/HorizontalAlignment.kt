package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreHorizontalAlignment

/**
 * Defines the horizontal alignment of text with respect to the origin of the text layout.
 *
 * The origin of the text layout will be specific to the type of text class using it.
 * For example, TextSymbol's origin for layout is relative to its geometry point,
 * whereas, LabelDefinition's origin for layout is relative to the feature's geometry.
 */
public sealed class HorizontalAlignment (internal val coreHorizontalAlignment: CoreHorizontalAlignment) {
    /**
     * Horizontal alignment centered. The text is centered along the text layout's x-axis.
     */
    public object Center : HorizontalAlignment(CoreHorizontalAlignment.CENTER)

    /**
     * Horizontal alignment justified. The text is justified along the text layout's x axis.
     * As text can span multiple lines, the text is left aligned except for the last line
     * where the text may remain center aligned leading to both left and right edges of the text
     * not aligning.
     */
    public object Justify : HorizontalAlignment(CoreHorizontalAlignment.JUSTIFY)

    /**
     * Horizontal alignment left. The text is left aligned to the text layout's x-axis.
     */
    public object Left : HorizontalAlignment(CoreHorizontalAlignment.LEFT)

    /**
     * Horizontal alignment right. The text is right aligned to the text layout's x-axis.
     */
    public object Right : HorizontalAlignment(CoreHorizontalAlignment.RIGHT)

    internal object Factory
    {
        // Each core alignment maps to one singleton object, so results can be compared by
        // identity. A core value with no branch here throws IllegalArgumentException. A new public
        // alignment object therefore needs a matching branch, or converting its core value will
        // fail.
        fun convertToPublic(coreHorizontalAlignment: CoreHorizontalAlignment): HorizontalAlignment = when (coreHorizontalAlignment) {
            CoreHorizontalAlignment.LEFT -> HorizontalAlignment.Left
            CoreHorizontalAlignment.RIGHT -> HorizontalAlignment.Right
            CoreHorizontalAlignment.CENTER -> HorizontalAlignment.Center
            CoreHorizontalAlignment.JUSTIFY -> HorizontalAlignment.Justify
            else -> throw IllegalArgumentException(
                "Could not convert internal CoreHorizontalAlignment enum value to public type."
            )
        }
    }
}
