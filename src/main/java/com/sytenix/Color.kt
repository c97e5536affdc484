package com.sytenix

import com.sytenix.internal.jni.CoreColor
import com.sytenix.internal.jni.CoreRGBColor

/**
 * A color, made from a 32-bit ARGB value and held by the core as a [CoreRGBColor].
 */
public class Color internal constructor(internal val coreColor: CoreColor) {

    /**
     * Creates a color from an ARGB value; the core keeps red and blue in swapped places (see
     * [com.sytenix.internal.coreextensions.rgba]).
     */
    public constructor(argb: Int) : this(
        CoreRGBColor((argb and 0x00ff00ff.inv() or (argb and 0xff shl 16) or (argb and 0xff0000 ushr 16)).toLong() and 0xffffffffL)
    )

    public companion object {
        public val black: Color get() = Color(0xff000000.toInt())
        public val white: Color get() = Color(0xffffffff.toInt())
        public val transparent: Color get() = Color(0)
        public val red: Color get() = Color(0xffff0000.toInt())
        public val green: Color get() = Color(0xff00ff00.toInt())
        public val cyan: Color get() = Color(0xff00ffff.toInt())
    }

    internal object Factory {
        fun convertToPublic(coreColor: CoreColor?): Color? = coreColor?.let { Color(it) }
    }
}
